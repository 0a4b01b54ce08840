/*
 * Renders the account-deletion flow from a DeleteAccountViewModel. The model's navigation state is
 * collected once and passed to PopRouteNavigationEffect with the scaffold's nav controller, to the
 * action bar pagination and to the FAB type. Close, scroll-down and keyboard effects each observe
 * their own model state. The loading overlay wraps a navigation scaffold that holds the
 * contact-agreement and password destinations.
 */
package com.vellavik.common.auth.delete_account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.auth.delete_account.contact_agreement.ContactAgreementScreen
import com.vellavik.common.auth.delete_account.password.PasswordScreen
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.CommonNavigationScaffold
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.PopRouteNavigationEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.CommonFabState
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonNavigationScaffoldState
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonNavigationScaffoldState
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountNavigation
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel

/**
 * The default model is created with the local saved-state owner and the hosting activity's intent
 * extras as default arguments; if the context is not a FragmentActivity, the default arguments are
 * null.
 */
@Composable
fun DeleteAccountScreen(
    model: DeleteAccountViewModel = viewModel(
        factory = SharedViewModelFactory(
            savedStateRegistryOwner = LocalSavedStateRegistryOwner.current,
            defaultArgs = (LocalContext.current as? FragmentActivity)?.intent?.extras,
            factory = DeleteAccountViewModel.Factory(),
        ),
    ),
    biometricHandler: BiometricHandler,
) {
    // The FAB starts as ScrollDown to match the ContactAgreement start destination;
    // DeleteAccountFabTypeEffect swaps it when the route changes.
    val fabState = rememberCommonFabState(
        fabType = CommonFabType.ScrollDown(),
        onClick = model::onFabClick,
    )
    val actionBarNavigation = ActionBarNavigation.BackAndClose(
        back = ActionBarNavigation.Back(model::onBackClick),
        close = ActionBarNavigation.Close(onClick = model::onCloseClick),
    )
    // Reading this state here recomposes the screen on every route change, which re-keys the
    // LaunchedEffects below.
    val navigation = model.navigation.asState()
    val actionBarState = rememberCommonActionBarState(
        navigation = actionBarNavigation,
        pagination = navigation.value.pagination,
    )
    val scaffoldState = rememberCommonNavigationScaffoldState(
        actionBarState = actionBarState,
        fabState = fabState,
    )

    // Turns off the NavController's own system-back handling, so back presses are not popped by
    // the controller itself; the scaffold receives model::onBackClick instead.
    scaffoldState.navController.enableOnBackPressed(false)
    PopRouteNavigationEffect(
        routeNavigation = navigation.value,
        navController = scaffoldState.navController,
    )
    DefaultScreenCloseEffect(closeScreen = model.closeScreen.asState())
    DeleteAccountFabTypeEffect(fabState = fabState, navigation = navigation.value)
    DeleteAccountActionBarEffect(actionBarState = actionBarState, navigation = navigation.value)
    ScrollDownEffect(
        externalScrollDownRequest = model.scrollDown.asState(),
        scrollDownState = scaffoldState.scrollDownState,
    )
    KeyboardControlEffect(state = model.showKeyboard.asState())
    // The loading value is read during composition, so any change in the model's loading state
    // recomposes the overlay.
    DeleteAccountContent(
        scaffoldState = scaffoldState,
        biometricHandler = biometricHandler,
        showLoading = model.loading.asState().value,
        onBackClick = model::onBackClick,
    )
}

@Composable
private fun DeleteAccountContent(
    scaffoldState: CommonNavigationScaffoldState,
    biometricHandler: BiometricHandler,
    showLoading: Boolean,
    onBackClick: () -> Unit,
) {
    CommonLoadingLayout(loading = showLoading) {
        CommonNavigationScaffold(
            scaffoldState = scaffoldState,
            startDestination = DeleteAccountNavigation.ContactAgreement.route,
            onBackClick = onBackClick,
        ) {
            // Both destinations are registered in this graph; ContactAgreement is the start route,
            // and the password route also gets the biometric handler.
            ContactAgreementScreen.buildNavGraph(this)
            PasswordScreen.buildNavGraph(
                builder = this,
                biometricHandler = biometricHandler,
            )
        }
    }
}

@Composable
private fun DeleteAccountActionBarEffect(
    actionBarState: CommonActionBarState,
    navigation: DeleteAccountNavigation,
) {
    // Restarts only when the navigation value changes, pushing that route's pagination into the
    // existing action bar state.
    LaunchedEffect(navigation) {
        actionBarState.changePagination(pagination = navigation.pagination)
    }
}

@Composable
private fun DeleteAccountFabTypeEffect(
    fabState: CommonFabState,
    navigation: DeleteAccountNavigation,
) {
    LaunchedEffect(navigation) {
        // Change FAB type depending on screen.
        val fabType = when (navigation) {
            // ContactAgreement keeps the scroll-down FAB; every other route, such as the password
            // step, gets a Confirm FAB.
            DeleteAccountNavigation.ContactAgreement -> CommonFabType.ScrollDown()
            else -> CommonFabType.Confirm()
        }

        fabState.changeFabType(fabType)
    }
}
