/*
 * Represents each onboarding step as an object that maps the current `OnboardState` to the step
 * reached by next or back. Branching, such as the country step's, is therefore decided from the
 * state at the moment of the click.
 */
package com.vellavik.common.onboard

import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.compose.ActionBarNavigation

/**
 * A step of the onboarding flow: where next and back lead from it, and its action bar.
 */
interface OnboardRouteNavigation : RouteNavigation {

    val nextNavigation: (OnboardState) -> OnboardRouteNavigation
    val backNavigation: (OnboardState) -> OnboardRouteNavigation
    /**
     * Takes the click handler and wraps it in the action bar's button, `Back` or `Close`.
     */
    val actionBarNavigation: (() -> Unit) -> ActionBarNavigation

    /**
     * Back from the first step: the onboard screen closes.
     */
    object CloseScreen : OnboardRouteNavigation {
        /**
         * `CloseScreen` maps both next and back to itself and adds no destination to the graph.
         */
        override val route: String = "close"
        override val nextNavigation: (OnboardState) -> OnboardRouteNavigation = { CloseScreen }
        override val backNavigation: (OnboardState) -> OnboardRouteNavigation = { CloseScreen }
        override val actionBarNavigation: (() -> Unit) -> ActionBarNavigation = ActionBarNavigation::Back
        override fun buildNavGraph(builder: NavGraphBuilder) = Unit
    }
}
