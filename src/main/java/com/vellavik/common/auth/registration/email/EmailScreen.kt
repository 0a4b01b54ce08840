/*
 * Registers the email step of registration as a route in a navigation graph. The route draws
 * RegistrationEmailScreen with the activity-wide CommonRegistrationViewModel and reports its
 * position for the action bar. buildNavGraph adds the destination while the graph is being built.
 * Its transitions check whether the neighbouring destination is the password step, and
 * getPagination builds the page counter from the country-selection flag.
 */
package com.vellavik.common.auth.registration.email

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object EmailScreen : RegistrationRouteNavigation {
    override val route = "email"
    /**
     * Fixed position 3 for this step, required by the RegistrationRouteNavigation contract.
     */
    override val pageNumber = 3

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // The enter lambda passes true to slideIn only when arriving from the password route, and
        // the exit lambda passes true to slideOut only when leaving for it.
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn { initialState.destination.route == com.vellavik.common.auth.registration.password.PasswordScreen.route }
            },
            exitTransition = {
                slideOut { targetState.destination.route == com.vellavik.common.auth.registration.password.PasswordScreen.route }
            },
        ) {
            // The view model is scoped to the hosting activity so all registration steps share it
            val vm: com.vellavik.common.auth.registration.CommonRegistrationViewModel =
                viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity)

            // The cast above throws ClassCastException if the composition's context is not an
            // AppCompatActivity, so this screen never draws in that case.
            RegistrationEmailScreen(vm)
        }
    }

    /**
     * Both page values come from helpers given the same flag, so the counter can differ depending
     * on whether country selection is enabled.
     */
    override fun getPagination(countrySelectionEnabled: Boolean): ActionBarPagination.Default =
        ActionBarPagination.Default(getCurrentPage(countrySelectionEnabled), getMaxPage(countrySelectionEnabled))
}
