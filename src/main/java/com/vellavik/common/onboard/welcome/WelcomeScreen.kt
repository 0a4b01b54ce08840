/*
 * Binds `WelcomeViewModel` to the UI. The effects and the dialog declared first turn the view
 * model's one-shot signals into actions: launching the app update, login or registration activity,
 * showing the biometric prompt, and calling the two completion callbacks the activity passes in.
 * The layout below is a full-screen image with the title and subtitle at the top left, and a
 * bottom sheet of login actions whose clicks go back to the view model. The image, title and
 * subtitle are all chosen by the catalog locale the view model reads.
 */
package com.vellavik.common.onboard.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.app_update.AppUpdateActivity
import com.vellavik.common.auth.LoginActionsBottomSheetContent
import com.vellavik.common.auth.LoginActionsConfig
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.auth.dialog.LoginFailedDialog
import com.vellavik.common.auth.login.CommonLoginActivity
import com.vellavik.common.auth.registration.CommonRegistrationActivity
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.util.resource.localizedStringResource

/**
 * The welcome picture with its title over it, and the login choices in a sheet at the bottom.
 */
@Composable
fun WelcomeScreen(
    biometricHandler: BiometricHandler,
    onLoginCompletion: () -> Unit,
    onGuestLoginCompletion: () -> Unit,
    model: WelcomeViewModel = hiltViewModel(),
) {
    val assets = model.welcomeAssets

    AppUpdateActivity.LaunchEffect(showAppUpdateScreen = model.showAppUpdateScreen.asState())
    CommonLoginActivity.LaunchEffect(model.showLoginScreen.asState())
    CommonRegistrationActivity.LaunchEffect(model.showRegistrationScreen.asState())
    // The prompt's result returns through `onBiometricCallback`, which may log in and then set
    // `showLoginCompletion`.
    BiometricHandler.ShowLogin(
        biometricHandler = biometricHandler,
        showBiometricLogin = model.showBiometricLogin.asState(),
        onCallback = model::onBiometricCallback,
    )
    // Completion is left to the caller; in `WelcomeActivity` it starts the next activity and
    // finishes.
    StateTriggeredEffect(model.showLoginCompletion.asState()) { onLoginCompletion() }
    StateTriggeredEffect(model.showGuestLoginCompletion.asState()) { onGuestLoginCompletion() }
    LoginFailedDialog(
        show = model.loginFailedDialogVisible.asState().value,
        onDismiss = model::onLoginFailedDialogDismiss,
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // The image, title and subtitle are each picked from the assets by the same
        // `catalogLocale`.
        Image(
            painter = painterResource(assets.image(model.catalogLocale).androidResource),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(CommonTheme.spacings.space250),
        ) {
            Text(
                text = localizedStringResource(assets.title(model.catalogLocale)),
                style = CommonTheme.typography.bold400,
                color = CommonTheme.palette.systemWhite100,
            )
            Text(
                text = localizedStringResource(assets.subtitle(model.catalogLocale)),
                style = CommonTheme.typography.regular100Copy,
                color = CommonTheme.palette.systemWhite100,
            )
        }
        // Aligned to the bottom of the `Box`, so the sheet sits over the lower part of the image.
        CommonBottomSheet(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ) {
            LoginActionsBottomSheetContent(
                config = LoginActionsConfig(
                    hasGuestLogin = true,
                    subtitle = assets.loginActionSubtitle,
                    onLoginClick = model::onLoginClick,
                    onCreateAccountClick = model::onCreateAccountClick,
                    onGuestLoginClick = model::onGuestLoginClick,
                )
            )
        }
    }
}
