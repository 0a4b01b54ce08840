/*
 * Hosts the multi-step registration flow as one Compose screen backed by a Hilt-provided view
 * model. RegistrationScreen builds the FAB, action bar and scaffold state from view model
 * callbacks, attaches effects that react to view model signals (route pops, closing, FAB type,
 * scrolling, keyboard, pagination), and shows the main error dialog. RegistrationContent draws the
 * navigation host with the eleven step screens, starting from the model's start route, inside a
 * loading layout, with a flag drawn above it. Pagination is passed when the action bar state is
 * created and applied again by RegistrationScreenActionBarEffect whenever the navigation value
 * changes.
 */
package com.vellavik.common.auth.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.LocalLoadingSubject
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonFabTypeEffect
import com.vellavik.common.compose.CommonFlag
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.CommonNavigationScaffold
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.PopRouteNavigationEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonNavigationScaffoldState
import com.vellavik.common.compose.state.rememberCommonNavigationScaffoldState
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.auth.registration.country.CountryScreen
import com.vellavik.common.auth.registration.language.LanguageScreen
import com.vellavik.common.auth.registration.email.EmailScreen
import com.vellavik.common.auth.registration.password.PasswordScreen
import com.vellavik.common.auth.registration.title.TitleScreen
import com.vellavik.common.auth.registration.first_name.FirstNameScreen
import com.vellavik.common.auth.registration.last_name.LastNameScreen
import com.vellavik.common.auth.registration.customer_type.CustomerTypeScreen
import com.vellavik.common.auth.registration.company_name.CompanyNameScreen
import com.vellavik.common.auth.registration.information_service.InformationServiceScreen
import com.vellavik.common.auth.registration.overview.OverviewScreen

@Composable
fun RegistrationScreen(
    model: CommonRegistrationViewModel = hiltViewModel()
) {
    // The FAB starts as the Next type; CommonFabTypeEffect below swaps its type whenever
    // model.changeFabType emits.
    val fabState = rememberCommonFabState(
        fabType = CommonFabType.Next(),
        onClick = model::onFabClick,
    )

    // Back and close both report to the model. The pagination depends on the current navigation
    // value and on countrySelectionEnabled, so the same route can show different pagination for
    // the two settings.
    val actionBarState = rememberCommonActionBarState(
        navigation = ActionBarNavigation.BackAndClose(
            back = ActionBarNavigation.Back(onClick = model::onBackClick),
            close = ActionBarNavigation.Close(onClick = model::onCloseClick),
        ),
        pagination = model.navigation.value.getPagination(model.countrySelectionEnabled)
    )

    val scaffoldState = rememberCommonNavigationScaffoldState(
        actionBarState = actionBarState,
        fabState = fabState,
    )

    // Stops the nav controller from handling system back by popping its own back stack, so back
    // presses are left to model.onBackClick, which is also handed to the scaffold. This call runs
    // on every recomposition.
    scaffoldState.navController.enableOnBackPressed(false)

    // Reading model.navigation.value here subscribes this composable to it, so each new value
    // recomposes the screen and is passed to the pop effect and the pagination effect.
    PopRouteNavigationEffect(routeNavigation = model.navigation.value, navController = scaffoldState.navController)
    DefaultScreenCloseEffect(closeScreen = model.closeScreen)
    CommonFabTypeEffect(fabEffect = model.changeFabType, fabState = fabState)
    RegistrationScreenActionBarEffect(
        state = scaffoldState.actionBarState,
        navigation = model.navigation.value,
        countrySelectionEnabled = model.countrySelectionEnabled,
    )
    ScrollDownEffect(model.scrollDown, scaffoldState.scrollDownState)
    KeyboardControlEffect(model.showKeyboard)

    CommonMainErrorDialog(
        errorType = model.mainErrorDialogType.value,
        onDismiss = model::onMainErrorDialogDismiss
    )

    // Makes the model's loading subject available to every composable below, including the step
    // screens. showLoading reads the same subject as state, so the overlay follows it.
    CompositionLocalProvider(LocalLoadingSubject provides model.loadingSubject) {
        RegistrationContent(
            startScreen = model.startScreen.route,
            flagVisible = model.flagVisible.value,
            scaffoldState = scaffoldState,
            showLoading = model.loadingSubject.asState().value,
            onBackClick = model::onBackClick,
        )
    }
}

@Composable
private fun RegistrationContent(
    startScreen: String,
    flagVisible: Boolean,
    scaffoldState: CommonNavigationScaffoldState,
    showLoading: Boolean,
    onBackClick: () -> Unit,
) {
    // The loading layout wraps both the navigation host and the flag, so the loading state covers
    // the whole step area.
    CommonLoadingLayout(loading = showLoading) {
        CommonNavigationScaffold(
            startDestination = startScreen,
            scaffoldState = scaffoldState,
            onBackClick = onBackClick,
        ) {
            // Each step adds its destination to the graph builder. startScreen must be the route
            // of one of these destinations, or the host has no valid start destination.
            CountryScreen.buildNavGraph(this)
            LanguageScreen.buildNavGraph(this)
            EmailScreen.buildNavGraph(this)
            PasswordScreen.buildNavGraph(this)
            TitleScreen.buildNavGraph(this)
            FirstNameScreen.buildNavGraph(this)
            LastNameScreen.buildNavGraph(this)
            CustomerTypeScreen.buildNavGraph(this)
            CompanyNameScreen.buildNavGraph(this)
            InformationServiceScreen.buildNavGraph(this)
            OverviewScreen.buildNavGraph(this)
        }

        // The Box comes after the scaffold in the same layout, so the flag is drawn on top of the
        // steps at the top end, inset by the horizontal spacing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CommonTheme.spacings.space250),
            contentAlignment = Alignment.TopEnd,
        ) {
            CommonFlag(show = flagVisible)
        }
    }
}

@Composable
private fun RegistrationScreenActionBarEffect(
    state: CommonActionBarState,
    navigation: RegistrationRouteNavigation,
    countrySelectionEnabled: Boolean,
) {
    // Keyed only on navigation, so the pagination is re-applied for each new navigation value. A
    // change to countrySelectionEnabled alone does not relaunch this effect.
    LaunchedEffect(navigation) {
        state.changePagination(navigation.getPagination(countrySelectionEnabled))
    }
}
