/*
 * Hosts the onboarding flow in a navigation scaffold whose Next-style floating button sends clicks
 * to the initialized model. The graph starts at the country screen and also registers the
 * language, we-need-you and terms-of-use screens. Effects tie the model's streams to the UI: route
 * pops, closing the screen, changes of button type, scroll-down requests and the app update
 * launch. The action bar's navigation is rebuilt from the model's current route state.
 */
package com.vellavik.common.onboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app_update.AppUpdateActivity
import com.vellavik.common.compose.CommonFabTypeEffect
import com.vellavik.common.compose.CommonNavigationScaffold
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.PopRouteNavigationEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonNavigationScaffoldState
import com.vellavik.common.onboard.country.OnboardCountryScreen
import com.vellavik.common.onboard.language.LanguageScreen
import com.vellavik.common.onboard.terms_of_use.TermsOfUseScreen
import com.vellavik.common.onboard.we_need_you.WeNeedYouScreen

@Composable
fun OnboardScreen(model: CommonOnboardViewModel = viewModel()) {
    // Returns before any state is remembered or any effect starts, so nothing is shown while
    // initializedModel is null.
    val initializedModel = model.initializedModel ?: return

    val fabState = rememberCommonFabState(
        fabType = CommonFabType.Next(),
        onClick = initializedModel::onFabClick,
    )
    val scaffoldState = rememberCommonNavigationScaffoldState(
        fabState = fabState,
    )
    val actionBarState = scaffoldState.actionBarState
    val navController = scaffoldState.navController

    // Stops the controller from popping routes on a system back press by itself, so back handling
    // goes through the model's onBackClick.
    navController.enableOnBackPressed(false)

    PopRouteNavigationEffect(
        routeNavigation = initializedModel.navigationState,
        navController = navController,
    )
    DefaultScreenCloseEffect(closeScreen = initializedModel.closeScreen)

    CommonFabTypeEffect(
        fabEffect = initializedModel.changeFabType,
        fabState = fabState,
    )

    OnboardScreenActionBarEffect(
        state = actionBarState,
        navigation = initializedModel.navigationState,
        onBackClick = initializedModel::onBackClick,
    )

    ScrollDownEffect(initializedModel.scrollDown, scaffoldState.scrollDownState)

    // Reads showAppUpdateScreen from the outer model, not from initializedModel.
    AppUpdateActivity.LaunchEffect(showAppUpdateScreen = model.showAppUpdateScreen.asState())


    CommonNavigationScaffold(
        startDestination = OnboardCountryScreen.route,
        scaffoldState = scaffoldState,
        onBackClick = initializedModel::onBackClick,
    ) { _ ->
        OnboardCountryScreen.buildNavGraph(this)
        LanguageScreen.buildNavGraph(this)
        WeNeedYouScreen.buildNavGraph(this)
        TermsOfUseScreen.buildNavGraph(this)
    }
}

/**
 * Pushes the action bar navigation for the current route state, wired to the given back handler.
 */
@Composable
private fun OnboardScreenActionBarEffect(
    state: CommonActionBarState,
    navigation: OnboardRouteNavigation,
    onBackClick: () -> Unit,
) {
    // Keyed on navigation, so it relaunches and replaces the action bar navigation only when a
    // different navigation value arrives.
    LaunchedEffect(navigation) {
        state.changeNavigation(navigation.actionBarNavigation(onBackClick))
    }
}
