/*
 * Defines the onboarding step at the "we_need_you" route and its neighbours. Forward always leads
 * to terms of use, while back depends on how many languages the selected region lists.
 * buildNavGraph registers the screen in the navigation graph with slide transitions.
 */
package com.vellavik.common.onboard.we_need_you

import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.common.onboard.OnboardRouteNavigation
import com.vellavik.common.onboard.OnboardState
import com.vellavik.common.onboard.country.OnboardCountryScreen
import com.vellavik.common.onboard.language.LanguageScreen
import com.vellavik.common.onboard.terms_of_use.TermsOfUseScreen

object WeNeedYouScreen : OnboardRouteNavigation {
    override val route = "we_need_you"

    /**
     * The state is ignored, so every forward move goes to terms of use.
     */
    override val nextNavigation: (OnboardState) -> OnboardRouteNavigation = { it: OnboardState ->
        TermsOfUseScreen
    }

    // Back goes to language selection only when the region offers more than one language
    override val backNavigation: (OnboardState) -> OnboardRouteNavigation = {it: OnboardState ->
        when {
            it.selectedRawRegion.languageList.size > 1 -> {
                LanguageScreen
            }
            else -> {
                // A region with exactly one language, or an empty list, returns to country
                // selection.
                OnboardCountryScreen
            }
        }
    }

    /**
     * The constructor reference wraps the supplied callback in a Back action bar item.
     */
    override val actionBarNavigation: (() -> Unit) -> ActionBarNavigation = ActionBarNavigation::Back

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // Each slide lambda reports whether the other end of the transition is the terms of use
        // route.
        builder.actionBarComposable(
            route = route,
            enterTransition = { slideIn { initialState.destination.route == TermsOfUseScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == TermsOfUseScreen.route } }
        ) {
            WeNeedYouScreen()
        }
    }
}
