/*
 * Adds the customer-type registration step to the navigation graph as an action-bar destination
 * and gives the action bar its page position. The enter and exit transitions pass slideIn and
 * slideOut a check on whether the other route is the company-name or information-service step.
 */
package com.vellavik.common.auth.registration.customer_type

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.company_name.CompanyNameScreen
import com.vellavik.common.auth.registration.information_service.InformationServiceScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object CustomerTypeScreen : RegistrationRouteNavigation {

    override val route = "customer_type"
    override val pageNumber = 8

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn { initialState.destination.route == CompanyNameScreen.route ||
                        initialState.destination.route == InformationServiceScreen.route }
            },
            exitTransition = {
                slideOut { targetState.destination.route == CompanyNameScreen.route ||
                        targetState.destination.route == InformationServiceScreen.route }
            }
        ) {
            // The view model is scoped to the hosting activity, so every step that gets it the
            // same way shares one instance and its entered data. If the context is not an
            // AppCompatActivity, the cast throws.
            RegistrationCustomerTypeScreen(
                viewModel<CommonRegistrationViewModel>(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
            )
        }
    }

    /**
     * Both the current and maximum page are computed from the country-selection flag.
     */
    override fun getPagination(countrySelectionEnabled: Boolean) = ActionBarPagination.Default(
        currentPage = getCurrentPage(countrySelectionEnabled),
        maxPage = getMaxPage(countrySelectionEnabled)
    )
}
