/*
 * Defines the "country" step of registration as a navigation destination. It adds slide animations
 * to the graph, shows the country screen with a view model owned by the activity, and reports
 * where this step sits in the action-bar pagination.
 */
package com.vellavik.common.auth.registration.country

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.vellavik.common.app.animations.slideInFromLeft
import com.vellavik.common.app.animations.slideOutToLeft
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationRouteNavigation
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

object CountryScreen : RegistrationRouteNavigation {
    override val route: String = "country"
    override val pageNumber: Int = 1

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // Both lambdas return null instead of a slide when navigation stays on the same route, so
        // navigating to this step from itself does not slide.
        builder.composable(
            route = route,
            enterTransition = {
                if (initialState.destination.route == route) null else slideInFromLeft()
            },
            exitTransition = {
                if (targetState.destination.route == initialState.destination.route) null else slideOutToLeft()
            }
        ) {
            // The view model is scoped to the hosting activity so it is shared across registration steps
            val owner = LocalContext.current as AppCompatActivity
            // The cast throws unless the composition's context is an AppCompatActivity.
            val registrationViewModel = viewModel<CommonRegistrationViewModel>(viewModelStoreOwner = owner)
            RegistrationCountryScreen(registrationViewModel)
        }
    }

    /**
     * Both the current and maximum page depend on the flag, so the count shown changes with
     * country selection.
     */
    override fun getPagination(countrySelectionEnabled: Boolean): ActionBarPagination.Default = ActionBarPagination.Default(
        getCurrentPage(countrySelectionEnabled),
        getMaxPage(countrySelectionEnabled),
    )
}
