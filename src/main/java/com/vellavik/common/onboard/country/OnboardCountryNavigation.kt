/*
 * Holds the routing for the country step. `buildNavGraph` registers `onboardCountryScreenLambda1`
 * as the content under the "country" route.
 */
package com.vellavik.common.onboard.country

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.onboard.OnboardRouteNavigation
import com.vellavik.common.onboard.OnboardState
import com.vellavik.common.onboard.language.LanguageScreen
import com.vellavik.common.onboard.we_need_you.WeNeedYouScreen

/**
 * The first onboarding step: the country. A country with more than one language goes on to the
 * language step; back from here closes onboarding.
 */
object OnboardCountryScreen : OnboardRouteNavigation {
    override val route = "country"

    /**
     * Example: a raw region whose `languageList` has 2 entries leads to `LanguageScreen`. With 1
     * entry, or none, the language step is skipped and next is `WeNeedYouScreen`.
     */
    override val nextNavigation: (OnboardState) -> OnboardRouteNavigation = {
        if (it.selectedRawRegion.languageList.size > 1) LanguageScreen else WeNeedYouScreen
    }
    override val backNavigation: (OnboardState) -> OnboardRouteNavigation = { OnboardRouteNavigation.CloseScreen }
    /**
     * Unlike the later steps, this step's action bar shows `Close` with the given click handler.
     */
    override val actionBarNavigation: (() -> Unit) -> ActionBarNavigation = { ActionBarNavigation.Close(onClick = it) }

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // Uses plain `composable` rather than `actionBarComposable`, so no enter or exit
        // transitions are set for this route.
        builder.composable(route = route, content = onboardCountryScreenLambda1)
    }
}
