/*
 * Registers the information service step of registration as a navigation destination and gives it
 * action bar pagination. As a RegistrationRouteNavigation, it sets its route string and page
 * number, and buildNavGraph adds the destination to a NavGraphBuilder with slide transitions tied
 * to the overview screen. The content gets a CommonRegistrationViewModel owned by the activity, so
 * this step shares one instance with any other step that uses the same owner.
 */
package com.vellavik.common.auth.registration.information_service

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.overview.OverviewScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object InformationServiceScreen : RegistrationRouteNavigation {

    override val route = "information_service"
    override val pageNumber = 10

    /**
     * Both values come from helpers in the interface, which get the same flag, so the page count
     * shown depends on whether country selection is on.
     */
    override fun getPagination(countrySelectionEnabled: Boolean) =
        ActionBarPagination.Default(
            currentPage = getCurrentPage(countrySelectionEnabled = countrySelectionEnabled),
            maxPage = getMaxPage(countrySelectionEnabled = countrySelectionEnabled)
        )

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // The content casts LocalContext.current to AppCompatActivity, so this destination must be
        // hosted by such an activity or the cast throws ClassCastException.
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn {
                    // The entry predicate compares, by string equality, the route of the screen
                    // being left with the overview route.
                    this.initialState.destination.route == OverviewScreen.route
                }
            },
            exitTransition = {
                slideOut {
                    // On exit the check uses the destination being navigated to, which mirrors the
                    // entry check.
                    this.targetState.destination.route == OverviewScreen.route
                }
            }
        ) {
            // View model is scoped to the hosting activity
            RegistrationInformationServiceScreen(
                commonRegistrationViewModel = viewModel<CommonRegistrationViewModel>(
                    viewModelStoreOwner = LocalContext.current as AppCompatActivity
                )
            )
        }
    }
}
