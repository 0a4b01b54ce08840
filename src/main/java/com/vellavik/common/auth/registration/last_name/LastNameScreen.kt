/*
 * Registers the last-name step of registration as a navigation destination and reports its
 * action-bar pagination. Its enter and exit transitions hand slideIn and slideOut a check of
 * whether CustomerTypeScreen is the other end of the navigation. Its content uses the
 * CommonRegistrationViewModel owned by the hosting activity.
 */
package com.vellavik.common.auth.registration.last_name

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.customer_type.CustomerTypeScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object LastNameScreen : RegistrationRouteNavigation {

    override val route: String = "last_name"
    override val pageNumber: Int = 7

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn { initialState.destination.route == CustomerTypeScreen.route }
            },
            exitTransition = {
                slideOut { targetState.destination.route == CustomerTypeScreen.route }
            }
        ) {
            // The cast throws ClassCastException if the composition's context is not itself an
            // AppCompatActivity.
            val activity = LocalContext.current as AppCompatActivity
            // With the activity as store owner, every screen that requests this view model the
            // same way receives the same instance, so answers kept in it outlive navigation
            // between steps.
            val viewModel = viewModel<CommonRegistrationViewModel>(viewModelStoreOwner = activity)
            RegistrationLastNameScreen(viewModel)
        }
    }

    /**
     * Both numbers depend on countrySelectionEnabled through the interface's getCurrentPage and
     * getMaxPage helpers.
     */
    override fun getPagination(countrySelectionEnabled: Boolean) = ActionBarPagination.Default(
        currentPage = getCurrentPage(countrySelectionEnabled),
        maxPage = getMaxPage(countrySelectionEnabled)
    )

}
