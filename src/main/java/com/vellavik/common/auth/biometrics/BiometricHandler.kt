/*
 * Checks whether strong biometric authentication can be used on this device, and supplies the two
 * Compose side effects built on that check: launching the system enrollment screen and showing the
 * biometric prompt. checkAvailability turns BiometricManager's status code into an availability
 * result. A MustEnroll result carries the enrollment Intent, which EnrollEffect launches once that
 * result is placed in its MutableState. ShowLogin builds the prompt through createPromptInfo,
 * reports each outcome through onCallback, and updates the handler's lockedOut flag on every
 * callback. Both effects are keyed on the MutableState passed in through StateTriggeredEffect, so
 * callers start them by setting that state.
 */
package com.vellavik.common.auth.biometrics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.auth.biometrics.BiometricCallback
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsStateChecker
import com.vellavik.multiplatform.utils.DeveloperException

/**
 * Result code accepted as a completed enrollment in addition to Activity.RESULT_OK. Any other code
 * reports false to onResult.
 */
private const val BIOMETRIC_ENROLL_SUCCESS = 3

class BiometricHandler(
	private val context: Context,
) : BiometricsStateChecker {

    /**
     * Created once from the constructor context and queried again on every checkAvailability call,
     * so each call sees the current enrollment state.
     */
    private val manager = BiometricManager.from(context)

    companion object {
        @Composable
        fun EnrollEffect(
            requestEnroll: MutableState<BiometricsStateChecker.BiometricAvailability.MustEnroll?>,
            onResult: (Boolean) -> Unit
        ) {
            // The launcher has to be registered during composition, before the effect below can
            // call launch. The activity result is reduced to a Boolean that is true for either
            // accepted code.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                SharedLogger.i { "Biometric authentication result: ${result.resultCode}" }
                onResult(result.resultCode == BIOMETRIC_ENROLL_SUCCESS || result.resultCode == Activity.RESULT_OK)
            }

            // enroll.data must be an Intent. A null or non-Intent value throws DeveloperException,
            // so the MustEnroll value should come from checkAvailability, which attaches the
            // Intent.
            StateTriggeredEffect(requestEnroll) { enroll ->
                val enrollIntent =
                    enroll.data as? Intent
                        ?: throw DeveloperException.DoubleBangAssertion("Enroll availability Intent was null")
                launcher.launch(enrollIntent)
            }
        }

        /**
         * @param showBiometricLogin Side effect that shows the biometric prompt
         *   to access the shared user session.
         * @param onCallback a callback that takes a user state of:
         *    [BiometricCallback.Success],
         *    [BiometricCallback.Failure],
         *    [BiometricCallback.Canceled],
         *    [BiometricCallback.LockedOut],
         *    [BiometricCallback.UsePassword],
         *    [BiometricCallback.Error].
         */
        @Composable
        fun ShowLogin(
            biometricHandler: BiometricHandler,
            showBiometricLogin: MutableState<Unit?>,
            onCallback: (BiometricCallback) -> Unit
        ) {
            // BiometricPrompt needs a FragmentActivity. If the current context is not one, ctx is
            // null and the effect does nothing, and onCallback is never called.
            val ctx = LocalContext.current as? FragmentActivity

            StateTriggeredEffect(showBiometricLogin) {
                ctx?.let {
                    // Biometric API calls.
                    val promptInfo = biometricHandler.createPromptInfo()
                    val biometricPrompt = BiometricPrompt(
                        ctx,
                        object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                // The flag is cleared at the start of every callback, so it
                                // reflects only the latest outcome. It becomes true only in the
                                // lockout branch.
                                biometricHandler.lockedOut = false
                                when (errorCode) {
                                    BiometricPrompt.ERROR_USER_CANCELED,
                                    BiometricPrompt.ERROR_CANCELED -> {
                                        onCallback(BiometricCallback.Canceled)
                                    }

                                    // Temporary and permanent lockout are both reported as the
                                    // same LockedOut callback.
                                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                                    BiometricPrompt.ERROR_LOCKOUT -> {
                                        biometricHandler.lockedOut = true
                                        onCallback(BiometricCallback.LockedOut)
                                    }

                                    // The negative button shows the fallback text set in
                                    // createPromptInfo. Pressing it ends the prompt with this
                                    // error code, which maps to UsePassword.
                                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                        onCallback(BiometricCallback.UsePassword)
                                    }

                                    else -> {
                                        onCallback(BiometricCallback.Error)
                                    }

                                }
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                biometricHandler.lockedOut = false
                                onCallback(BiometricCallback.Success)
                            }

                            // BiometricPrompt calls this for an unrecognised biometric while the
                            // prompt stays open. Failure can therefore be reported several times
                            // before a final success or error.
                            override fun onAuthenticationFailed() {
                                biometricHandler.lockedOut = false
                                onCallback(BiometricCallback.Failure)
                            }
                        })
                    biometricPrompt.authenticate(promptInfo)
                }
            }
        }
    }

    /**
     * The setter is private, but the callbacks in the companion object can still assign it because
     * they are inside the class's scope.
     */
    override var lockedOut: Boolean = false
        private set

    /**
     * For example, BIOMETRIC_ERROR_NONE_ENROLLED on API 29 yields Unavailable, since the
     * enrollment Intent is only built from API 30. Every status other than success or
     * none-enrolled maps to Unavailable.
     */
    override fun checkAvailability(): BiometricsStateChecker.BiometricAvailability =
        when (manager.canAuthenticate(Authenticators.BIOMETRIC_STRONG)) {
            BIOMETRIC_ERROR_NO_HARDWARE,
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
            BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BIOMETRIC_ERROR_UNSUPPORTED -> BiometricsStateChecker.BiometricAvailability.Unavailable

            BIOMETRIC_SUCCESS -> BiometricsStateChecker.BiometricAvailability.Available
            BIOMETRIC_STATUS_UNKNOWN -> BiometricsStateChecker.BiometricAvailability.Unavailable
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    BiometricsStateChecker.BiometricAvailability
                        .MustEnroll(Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                            putExtra(
                                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                Authenticators.BIOMETRIC_STRONG
                            )
                        })
                } else BiometricsStateChecker.BiometricAvailability.Unavailable
            }

            else -> BiometricsStateChecker.BiometricAvailability.Unavailable
        }

    /**
     * Device credential is not allowed here, so the builder needs negative button text or build()
     * throws. That button is the route to the UsePassword callback.
     */
    fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                MR.strings.auth_login_biometrics_prompt_title
                    .getString(context)
            )
            .setSubtitle(
                MR.strings.auth_login_biometrics_prompt_subtitle
                    .getString(context)
            )
            .setNegativeButtonText(
                MR.strings.auth_login_biometrics_prompt_fallback_action
                    .getString(context)
            )
            .build()
    }
}
