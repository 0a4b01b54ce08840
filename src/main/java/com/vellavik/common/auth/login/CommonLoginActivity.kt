/*
 * Login activity that slides up and down. It takes its LoginViewModel from a
 * SharedViewModelFactory seeded with the intent's extras and renders LoginScreen with the injected
 * biometric handler. When the view model signals showCompletionScreen, it starts the injected
 * completion intent and finishes itself, so back does not return to the login. The companion lets
 * any composable launch this activity from a state-driven effect.
 */
package com.vellavik.common.auth.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.feature.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the e-mail and password login steps.
 */
@AndroidEntryPoint
class CommonLoginActivity : Hilt_CommonLoginActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    /**
     * Injected when the context becomes available, before the content is composed, so content can
     * read these fields.
     */
    @Inject
    lateinit var biometricHandler: BiometricHandler

    @Inject
    lateinit var loginCompletionIntentProvider: LoginCompletionIntentProvider

    override val content: @Composable () -> Unit = {
        // The same view model instance LoginScreen takes from this activity's store.
        val extras = intent?.extras
        val viewModel = viewModel<LoginViewModel>(
            factory = SharedViewModelFactory(LocalSavedStateRegistryOwner.current, extras, LoginViewModel.Factory())
        )
        // A finished login goes on to the login completion, which leads home.
        StateTriggeredEffect(viewModel.showCompletionScreen.asState()) {
            startActivity(loginCompletionIntentProvider.completionIntent)
            // Without finish the login would stay beneath the completion screen in the back stack.
            finish()
        }
        LoginScreen(viewModel = viewModel, biometricHandler = biometricHandler)
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, CommonLoginActivity::class.java)

        @Composable
        fun LaunchEffect(state: MutableState<Unit?>) {
            // When the context is not an Activity it becomes null, and the effect then starts
            // nothing.
            val context = LocalContext.current as? Activity
            StateTriggeredEffect(state) {
                context?.startActivity(createIntent(context))
            }
        }
    }
}
