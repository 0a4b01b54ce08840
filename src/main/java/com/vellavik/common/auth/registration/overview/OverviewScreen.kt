/*
 * Registers the registration overview step as a navigation destination with no action-bar
 * pagination. It always enters by sliding in from the right. On exit it slides out to the right
 * only when the target is InformationServiceScreen, and any other target gets no exit animation.
 * Its content shares the activity-owned CommonRegistrationViewModel with other steps that request
 * it the same way.
 */
package com.vellavik.common.auth.registration.overview

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideInFromRight
import com.vellavik.common.app.animations.slideOutToRight
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.information_service.InformationServiceScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object OverviewScreen : RegistrationRouteNavigation {

    override val route: String = "overview"
    override val pageNumber: Int = 11
    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideInFromRight()
            },
            exitTransition = {
                val route = targetState.destination.route
                if (route == InformationServiceScreen.route) slideOutToRight() else ExitTransition.None
            }
        ) {
            // The cast throws ClassCastException if the context is not an AppCompatActivity.
            val activity = LocalContext.current as AppCompatActivity
            val viewModel = viewModel<CommonRegistrationViewModel>(viewModelStoreOwner = activity)
            RegistrationOverviewScreen(viewModel)
        }
    }

    /**
     * Returning None ignores countrySelectionEnabled, so neither the argument nor pageNumber
     * affects pagination on this step.
     */
    override fun getPagination(countrySelectionEnabled: Boolean) = ActionBarPagination.None
}
