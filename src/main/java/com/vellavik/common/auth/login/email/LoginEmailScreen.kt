/*
 * Shows the email step of login: it resolves a shared LoginViewModel and a LoginEmailViewModel
 * that is built around that same instance, then renders a stateless content composable. Values
 * from the email view model are read through asState and drive the keyboard effect, the input
 * field state and two dialogs. Typed text goes to the email view model, while the Next keyboard
 * action goes to the login view model. Because the content takes only strings and callbacks, the
 * preview can render it without any view model.
 */
package com.vellavik.common.auth.login.email

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyEmailLoginDialog
import com.vellavik.common.auth.dialog.InvalidEmailDialog
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.OnLifecycleEffect
import com.vellavik.common.compose.extension.testTagAsResourceId
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.login.LoginViewModel
import com.vellavik.multiplatform.feature.login.email.LoginEmailViewModel
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver

/**
 * Parameter order matters here: the viewModel default refers to loginViewModel, so loginViewModel
 * has to be resolved first. Activity extras are passed only when the context is a
 * FragmentActivity; otherwise null goes to the factory.
 */
@Composable
fun LoginEmailScreen(
    loginViewModel: LoginViewModel = viewModel<LoginViewModel>(
        factory = SharedViewModelFactory(
            LocalSavedStateRegistryOwner.current,
            (LocalContext.current as? FragmentActivity)?.intent?.extras,
            LoginViewModel.Factory(),
        )
    ),
    viewModel: LoginEmailViewModel = viewModel<LoginEmailViewModel>(
        factory = SharedViewModelFactory(
            LocalSavedStateRegistryOwner.current,
            (LocalContext.current as? FragmentActivity)?.intent?.extras,
            object : SharedViewModel.Factory<LoginEmailViewModel>() {
                // The saved state handle is passed to the lambda but ignored, so the email view
                // model is built only from the loginViewModel resolved in this composition.
                override fun create(stateSaver: StateSaver): LoginEmailViewModel {
                    val createViewModel = { _: SavedStateHandle -> LoginEmailViewModel(loginViewModel) }
                    return createViewModel(stateSaver.savedStateHandle)
                }
            },
        )
    ),
) {
    OnLifecycleEffect(model = viewModel)
    KeyboardControlEffect(state = viewModel.showKeyboard.asState())

    // Seeds the field with the view model's current email and hands it the view model's
    // inputFieldState as a Compose state.
    val state = rememberCommonInputFieldState(
        text = viewModel.email.asState().value,
        textStateEffect = viewModel.inputFieldState.asState(),
    )

    // Each dialog shows while its view model flag is true, and dismissal is reported back through
    // the matching handler.
    EmptyEmailLoginDialog(
        show = viewModel.emptyEmailDialogVisible.asState().value,
        onDismiss = viewModel::onEmptyEmailDialogDismiss,
    )

    InvalidEmailDialog(
        show = viewModel.invalidEmailDialogVisible.asState().value,
        onDismiss = viewModel::onInvalidEmailDialogDismiss,
    )

    // Text changes go to the email view model, but the Next action calls the parent login view
    // model's onFabClick.
    LoginEmailContent(
        state = state,
        title = localizedStringResource(MR.strings.login_email_title),
        subtitle = localizedStringResource(MR.strings.login_email_subtitle),
        hint = localizedStringResource(MR.strings.login_email_hint),
        onTextChange = viewModel::onEmailTextChange,
        onNextClick = loginViewModel::onFabClick
    )
}

@Composable
private fun LoginEmailContent(
    state: CommonInputFieldState,
    title: String,
    subtitle: String,
    hint: String,
    onTextChange: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    AuthContentSection(
        title = title,
        subtitle = subtitle
    ) {
        // Throttled so the keyboard action can't fire the next step repeatedly
        val throttledNextClick = remember { throttledClick(onThrottledClick = onNextClick) }
        Spacer(Modifier.height(CommonTheme.spacings.space250))
        // The IME button is labelled Next, but onAny handles every keyboard action the same way.
        CommonInputField(
            state = state,
            onTextChange = onTextChange,
            inputType = CommonInputFieldType.EmailAddress,
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250)
                .testTagAsResourceId("CommonInputField#Email"),
            keyboardActions = KeyboardActions(
                onAny = remember(throttledNextClick) {
                    {
                        // Runs the throttled next step first, then the default Done behaviour,
                        // which hides the software keyboard.
                        throttledNextClick()
                        defaultKeyboardAction(ImeAction.Done)
                    }
                }
            ),
            keyboardImeAction = ImeAction.Next,
            hint = hint
        )
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

/**
 * Renders the content with an empty field state, literal strings and no-op callbacks, so no view
 * model or factory is needed.
 */
@Preview(showBackground = true)
@Composable
private fun LoginEmailContentDefaultPreview() {
    LoginEmailContent(
        state = rememberCommonInputFieldState(""),
        title = "Enter your email",
        subtitle = "This is the email...",
        hint = "Enter your email address*",
        onTextChange = {},
        onNextClick = {},
    )
}
