/*
 * Shows the password step of account deletion: it gets two shared view models, the password one
 * built around the wider delete-account one, and reads their observable values as Compose state
 * through asState. Those values drive side effects (keyboard, forgot-password launch, three
 * dialogs, the optional biometric prompt), and user events go back to the view model as method
 * references. The layout itself is a stateless composable that takes plain values and callbacks,
 * so the preview can render it with fixed data and no view models.
 */
package com.vellavik.common.auth.delete_account.password

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.input.ImeAction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.auth.dialog.DeleteAccountFailedDialog
import com.vellavik.common.auth.dialog.EmptyPasswordLoginDialog
import com.vellavik.common.auth.forgot_password.CommonForgotPasswordActivity
import com.vellavik.common.compose.CircleButtonIcon
import com.vellavik.common.compose.CommonFabCompanionCircleButton
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonLabelButton
import com.vellavik.common.compose.CommonLabelButtonStyle
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.extension.testTagAsResourceId
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel
import com.vellavik.multiplatform.feature.delete_account.password.DeleteAccountPasswordViewModel
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver

// Obtains a shared view model whose factory receives the saved state owner and the hosting activity's intent extras.
@Composable
private inline fun <reified T : SharedViewModel> sharedViewModel(
  factory: SharedViewModel.Factory<T>,
  savedStateRegistryOwner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current,
  defaultArgs: Bundle? = (LocalContext.current as? FragmentActivity)?.intent?.extras
): T = viewModel(factory = SharedViewModelFactory(savedStateRegistryOwner, defaultArgs, factory))

// Same as above, but builds the view model from the saved state handle.
@Composable
private inline fun <reified T : SharedViewModel> sharedViewModel(
  crossinline createViewModel: (SavedStateHandle) -> T
): T {
  // Both values are read here, during composition, and passed on explicitly, because the create
  // callback below runs outside composition and could not read composition locals itself.
  val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
  val defaultArgs = (LocalContext.current as? FragmentActivity)?.intent?.extras
  return sharedViewModel(
    factory = object : SharedViewModel.Factory<T>() {
      // Only the savedStateHandle of the StateSaver reaches the caller's lambda; the rest of the
      // StateSaver is not used here.
      override fun create(stateSaver: StateSaver): T =
        createViewModel(stateSaver.savedStateHandle)
    },
    savedStateRegistryOwner = savedStateRegistryOwner,
    defaultArgs = defaultArgs
  )
}

/**
 * Default parameter values are evaluated in order, so the password view model's default can
 * capture deleteAccountViewModel declared just before it. Supplying a different
 * deleteAccountViewModel therefore also changes what the default password view model wraps.
 */
@Composable
fun DeleteAccountPasswordScreen(
  deleteAccountViewModel: DeleteAccountViewModel = sharedViewModel(DeleteAccountViewModel.Factory()),
  viewModel: DeleteAccountPasswordViewModel = sharedViewModel {
    // The saved state handle passed to this lambda is ignored; the password view model is built
    // only from the delete-account view model.
    DeleteAccountPasswordViewModel(deleteAccountViewModel)
  },
  biometricHandler: BiometricHandler?
) {
  // Ties the field's text and its state effect to the view model, while edits flow back through
  // onTextChange below.
  val state = rememberUpdatedCommonInputFieldState(
    text = viewModel.password.asState(),
    textStateEffect = viewModel.inputFieldState.asState()
  )

  // Shows or hides the soft keyboard as the view model's flag changes.
  KeyboardControlEffect(viewModel.showKeyboard.asState())

  // Opens the forgot-password activity when the view model's flag asks for it.
  CommonForgotPasswordActivity.LaunchEffect(viewModel.showForgottenPassword.asState())

  EmptyPasswordLoginDialog(
    show = viewModel.emptyPasswordDialogVisible.asState().value,
    onDismiss = viewModel::onEmptyPasswordDialogDismiss
  )

  DeleteAccountFailedDialog(
    show = viewModel.deleteAccountFailedDialogVisible.asState().value,
    onDismiss = viewModel::onDeleteAccountFailedDialogDismiss
  )

  CommonMainErrorDialog(
    errorType = viewModel.mainErrorDialogType.asState().value,
    onDismiss = viewModel::onMainErrorDialogDismiss
  )

  // With no handler, no biometric prompt is wired, whatever the view model's flags say.
  biometricHandler?.let {
    BiometricHandler.ShowLogin(
      it,
      showBiometricLogin = viewModel.showBiometricLoginFlow.asState(),
      onCallback = viewModel::onBiometricCallback
    )
  }

  DeleteAccountPasswordContent(
    state = state,
    userEmail = viewModel.email.asState().value,
    onTextChange = viewModel::onPasswordTextChange,
    onForgotPasswordClick = viewModel::onForgottenPasswordActionClick,
    biometricLoginAllowed = when {
      // Both conditions must hold: for example, allowed true but a null handler gives false, so
      // the fingerprint button stays hidden rather than offering a flow that cannot run.
      viewModel.biometricLoginAllowed.asState().value && biometricHandler != null -> true
      else -> false
    },
    onBiometricLoginClick = viewModel::onBiometricLoginClick
  )
}

@Composable
private fun DeleteAccountPasswordContent(
  state: CommonInputFieldState,
  userEmail: String,
  onTextChange: (String) -> Unit,
  onForgotPasswordClick: () -> Unit,
  biometricLoginAllowed: Boolean,
  onBiometricLoginClick: () -> Unit
) {
  // The Box lets the fingerprint button below be drawn over the content section instead of being
  // laid out after it.
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart
  ) {
    AuthContentSection(
      title = localizedStringResource(stringResource = MR.strings.delete_account_password_title),
      subtitle = userEmail
    ) {
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .padding(
            horizontal = CommonTheme.spacings.space250,
          ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
      ) {
        Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space300))

        // Edits are not stored locally; they go to onTextChange, and the shown text comes back
        // through state.
        CommonInputField(
          state = state,
          onTextChange = onTextChange,
          inputType = CommonInputFieldType.Password,
          modifier = Modifier.testTagAsResourceId("CommonInputField#Password"),
          keyboardActions = KeyboardActions {
            // Pressing Done runs the framework's default handling for that action; no submit
            // callback is attached here.
            defaultKeyboardAction(ImeAction.Done)
          },
          keyboardImeAction = ImeAction.Done,
          hint = localizedStringResource(MR.strings.login_password_hint)
        )

        Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space300))

        CommonLabelButton(
          style = CommonLabelButtonStyle.Green,
          text = localizedStringResource(stringResource = MR.strings.login_password_forgotten_password_button),
          onClick = onForgotPasswordClick
        )
      }
    }

    // Declared after the content section inside the Box, so it is drawn on top of it; show
    // controls whether it appears at all.
    CommonFabCompanionCircleButton(
      show = biometricLoginAllowed,
      icon = CircleButtonIcon.Fingerprint,
      onClick = onBiometricLoginClick
    )
  }
}

/**
 * Renders the content with an empty field, a sample email and no-op callbacks, with biometric
 * login enabled so the fingerprint button is visible.
 */
@Composable
private fun DeleteAccountPasswordContentDefaultPreview() {
  // Plain remembered state with empty text, not tied to any view model.
  val state = rememberCommonInputFieldState("")
  DeleteAccountPasswordContent(
    state = state,
    userEmail = "sample.user@mail.example.",
    onTextChange = {},
    onForgotPasswordClick = {},
    biometricLoginAllowed = true,
    onBiometricLoginClick = {}
  )
}
