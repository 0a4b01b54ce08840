/*
 * Builds the login flow screen around a LoginViewModel. The screen reads the view model's
 * observable values as Compose state and passes them to the navigation scaffold, the dialogs and a
 * set of effects. User actions (the FAB, back, close, the fingerprint button, dialog dismissals
 * and biometric callbacks) go back to the view model as method references. The view model drives
 * navigation between the email and password destinations, so the UI only reflects it.
 */
package com.vellavik.common.auth.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.auth.dialog.LoginFailedDialog
import com.vellavik.common.auth.login.email.EmailScreen
import com.vellavik.common.auth.login.password.PasswordScreen
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CircleButtonIcon
import com.vellavik.common.compose.CommonFabCompanionCircleButton
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.CommonNavigationScaffold
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.FabVisibleEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.PopRouteNavigationEffect
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonNavigationScaffoldState
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonNavigationScaffoldState
import com.vellavik.multiplatform.feature.login.LoginNavigation
import com.vellavik.multiplatform.feature.login.LoginViewModel

@Composable
fun LoginScreen(
    // Shared view model seeded with the hosting activity's intent extras
    viewModel: LoginViewModel = run {
        // The safe cast makes the extras null when the current context is not a FragmentActivity,
        // rather than failing.
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val extras = (LocalContext.current as? FragmentActivity)?.intent?.extras
        // The factory gets the saved-state owner and the intent extras, so the view model is
        // created with both.
        viewModel<LoginViewModel>(
            factory = SharedViewModelFactory(savedStateRegistryOwner, extras, LoginViewModel.Factory())
        )
    },
    biometricHandler: BiometricHandler,
) {
    val fabState = rememberCommonFabState(
        fabType = CommonFabType.Next(),
        onClick = viewModel::onFabClick,
    )

    // Both the action bar pagination and the route-popping effect read this single navigation
    // state.
    val navigation = viewModel.navigation.asState()
    // The pagination passed here comes from the navigation at the time of this call.
    // LoginActionBarEffect calls changePagination again on each later navigation change.
    val actionBarState = rememberCommonActionBarState(
        navigation = ActionBarNavigation.BackAndClose(
            back = ActionBarNavigation.Back(viewModel::onBackClick),
            close = ActionBarNavigation.Close(onClick = viewModel::onCloseClick),
        ),
        navigation.value.pagination
    )

    val navigationScaffoldState = rememberCommonNavigationScaffoldState(
        fabState = fabState,
        actionBarState = actionBarState,
    ).apply {
        // This runs on every recomposition and switches off the NavController's own back-press
        // handling. System back therefore does not pop the nav stack by itself, and back handling
        // is left to the view model's callbacks.
        navController.enableOnBackPressed(false)
    }

    PopRouteNavigationEffect(
        navigation.value,
        navigationScaffoldState.navController
    )

    DefaultScreenCloseEffect(viewModel.closeScreen.asState())
    KeyboardControlEffect(viewModel.showKeyboard.asState())
    FabVisibleEffect(viewModel.showFab.asState(), fabState)
    LoginActionBarEffect(actionBarState, navigation.value)

    BiometricHandler.ShowLogin(
        biometricHandler = biometricHandler,
        showBiometricLogin = viewModel.showBiometricLoginFlow.asState(),
        onCallback = viewModel::onBiometricCallback
    )

    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.asState().value,
        onDismiss = viewModel::onMainErrorDialogDismiss
    )
    LoginFailedDialog(
        show = viewModel.loginFailedDialogVisible.asState().value,
        onDismiss = viewModel::onLoginFailedDialogDismiss
    )
    // The fingerprint button needs two conditions: biometricLoginAllowed must be true and the
    // navigation must equal LoginNavigation.Email. For example, after moving to the password step
    // the button hides even when biometrics are allowed.
    LoginContent(
        state = navigationScaffoldState,
        biometricLoginAllowed = viewModel.biometricLoginAllowed.asState().value,
        showBiometricLogin = viewModel.navigation.asState().value == LoginNavigation.Email,
        showLoading = viewModel.loading.asState().value,
        onBiometricLoginClick = viewModel::onBiometricLoginClick,
        onBackClick = viewModel::onBackClick,
    )
}

@Composable
private fun LoginContent(
    state: CommonNavigationScaffoldState,
    biometricLoginAllowed: Boolean,
    showBiometricLogin: Boolean,
    showLoading: Boolean,
    onBiometricLoginClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The loading layout wraps the whole scaffold, so the loading indicator covers both
    // destinations.
    CommonLoadingLayout(loading = showLoading) {
        // Email is the start destination. Both screens add their routes to the same graph builder,
        // so they share one NavController.
        CommonNavigationScaffold(
            scaffoldState = state,
            startDestination = LoginNavigation.Email.route,
            mainOverlayContent = {
                CommonFabCompanionCircleButton(
                    show = biometricLoginAllowed && showBiometricLogin,
                    icon = CircleButtonIcon.Fingerprint,
                    onClick = onBiometricLoginClick,
                )
            },
            onBackClick = onBackClick,
            navigationContent = {
                EmailScreen.buildNavGraph(this)
                PasswordScreen.buildNavGraph(this)
            }
        )
    }
}

@Composable
private fun LoginActionBarEffect(actionBarState: CommonActionBarState, navigation: LoginNavigation) {
    // The effect restarts whenever navigation becomes a different value, for example Email to
    // Password. It is not re-run on recompositions where the value is unchanged.
    LaunchedEffect(navigation) {
        actionBarState.changePagination(navigation.pagination)
    }
}
