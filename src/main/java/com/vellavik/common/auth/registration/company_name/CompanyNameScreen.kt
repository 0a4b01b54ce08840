/*
 * Adds the company-name registration step to the navigation graph and reports where it sits in the
 * action-bar pagination. Its graph entry is an action-bar composable whose slide transitions
 * depend on whether the neighbouring route is the information-service screen. The entry then shows
 * the company-name UI with a view model scoped to the hosting activity.
 */
package com.vellavik.common.auth.registration.company_name

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.information_service.InformationServiceScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object CompanyNameScreen : RegistrationRouteNavigation {

    override val route: String = "company_name"

    /**
     * With DEFAULT_MAX_PAGE at 10, this step shows as page 9 of 10, or as page 7 of 8 when country
     * selection is disabled.
     */
    override val pageNumber = 9

    override fun getPagination(countrySelectionEnabled: Boolean): ActionBarPagination.Default {
        return ActionBarPagination.Default(
            currentPage = getCurrentPage(countrySelectionEnabled),
            maxPage = getMaxPage(countrySelectionEnabled),
        )
    }

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn {
                    // The condition given to slideIn holds only when the previous destination is
                    // the information-service route.
                    initialState.destination.route == InformationServiceScreen.route
                }
            },
            exitTransition = {
                slideOut {
                    targetState.destination.route == InformationServiceScreen.route
                }
            },
        ) { backStackEntry ->
            val model = viewModel<CommonRegistrationViewModel>(
                viewModelStoreOwner = LocalContext.current as AppCompatActivity,
            )
            // Steps that get the view model from the activity's store share one instance. The cast
            // throws if the context is not an AppCompatActivity.
            RegistrationCompanyNameScreen(commonRegistrationViewModel = model)
        }
    }
}
