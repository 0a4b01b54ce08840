/*
 * Registers the first-name step of registration as a navigation route that draws
 * RegistrationFirstNameScreen with the activity-wide CommonRegistrationViewModel. buildNavGraph
 * adds the destination with transitions that check whether the neighbouring destination is the
 * last-name step. getPagination builds the action-bar page counter from the country-selection
 * flag.
 */
package com.vellavik.common.auth.registration.first_name

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object FirstNameScreen : RegistrationRouteNavigation {
    override val route = "first_name"
    /**
     * Fixed position 6 for this step, required by the RegistrationRouteNavigation contract.
     */
    override val pageNumber = 6

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // slideIn gets true only when arriving from the last-name route, and slideOut gets true
        // only when leaving for it.
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn { initialState.destination.route == com.vellavik.common.auth.registration.last_name.LastNameScreen.route }
            },
            exitTransition = {
                slideOut { targetState.destination.route == com.vellavik.common.auth.registration.last_name.LastNameScreen.route }
            },
        ) {
            // The view model is scoped to the hosting activity so all registration steps share it
            val vm: com.vellavik.common.auth.registration.CommonRegistrationViewModel =
                viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity)

            // This is reached only if the context cast above succeeds; a context that is not an
            // AppCompatActivity throws first.
            RegistrationFirstNameScreen(vm)
        }
    }

    /**
     * Current and maximum page both take the same flag, so turning country selection on or off can
     * change the counter shown.
     */
    override fun getPagination(countrySelectionEnabled: Boolean): ActionBarPagination.Default =
        ActionBarPagination.Default(getCurrentPage(countrySelectionEnabled), getMaxPage(countrySelectionEnabled))
}
