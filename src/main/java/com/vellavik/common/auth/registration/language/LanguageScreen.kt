/*
 * Registers the language step of registration as a navigation destination and gives it action bar
 * pagination. It fills the RegistrationRouteNavigation contract with a route string and page
 * number, and buildNavGraph adds a destination whose slide transitions are tied to the email
 * screen. Its content uses the activity-owned CommonRegistrationViewModel, so entries made here
 * are shared with other steps that use that same owner.
 */
package com.vellavik.common.auth.registration.language

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.common.auth.registration.email.EmailScreen
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object LanguageScreen : RegistrationRouteNavigation {
    override val route: String = "language"
    override val pageNumber: Int = 2

    /**
     * The current and maximum page both come from interface helpers that get the same flag, so
     * turning country selection on or off can change both numbers.
     */
    override fun getPagination(countrySelectionEnabled: Boolean) =
        ActionBarPagination.Default(
            currentPage = getCurrentPage(countrySelectionEnabled = countrySelectionEnabled),
            maxPage = getMaxPage(countrySelectionEnabled = countrySelectionEnabled)
        )

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // The hosting context must be an AppCompatActivity, because the content casts it to one to
        // use as the view model owner, and any other context makes that cast throw.
        builder.actionBarComposable(
            route = route,
            enterTransition = {
                slideIn {
                    // Entry depends on whether navigation arrives from the email route, matched by
                    // string equality.
                    this.initialState.destination.route == EmailScreen.route
                }
            },
            exitTransition = {
                slideOut {
                    // Exit checks the target route against the email route instead of the initial
                    // one.
                    this.targetState.destination.route == EmailScreen.route
                }
            }
        ) {
            // View model is scoped to the hosting activity
            RegistrationLanguageScreen(
                commonRegistrationViewModel = viewModel<CommonRegistrationViewModel>(
                    viewModelStoreOwner = LocalContext.current as AppCompatActivity
                )
            )
        }
    }
}
