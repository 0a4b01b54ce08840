/*
 * Hosts the account deletion flow as a Hilt-injected activity that shows DeleteAccountScreen with
 * an injected BiometricHandler. Its companion also offers a composable helper that callers use to
 * start this activity and react to its result. The helper first remembers a result launcher, then
 * launches the activity when StateTriggeredEffect fires for the given state. A true boolean
 * returned under the close-data extra triggers the caller's logout callback.
 */
package com.vellavik.common.auth.delete_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.compose.effect.StateTriggeredEffect
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommonDeleteAccountActivity : Hilt_CommonDeleteAccountActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    /**
     * Hilt sets this field; as a lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var biometricHandler: BiometricHandler


    override val content: @Composable () -> Unit = {
        DeleteAccountScreen(
            biometricHandler = biometricHandler,
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CommonDeleteAccountActivity::class.java)
        }

        @Composable
        fun LaunchEffect(
            state: MutableState<Unit?>,
            onLogout: () -> Unit,
        ) {
            // Logs out when the delete account screen reports that it was closed after deletion
            val accountDeletedActivityLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val isScreenClosed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Boolean::class.javaObjectType gives the boxed java.lang.Boolean class, which
                    // the typed overload needs to match the serialized value.
                    result.data?.extras?.getSerializable(
                        "extra.screen_close_data",
                        Boolean::class.javaObjectType
                    )
                } else {
                    // On older APIs the untyped call is used, and the safe cast yields null when
                    // the extra is missing or not a Boolean.
                    @Suppress("DEPRECATION")
                    result.data?.extras?.getSerializable("extra.screen_close_data") as? Boolean
                }
                // Null (no data, no extra, wrong type) and false both skip logout; only true logs
                // out.
                isScreenClosed?.let {
                    if (it) onLogout()
                }
            }
            // If the composition context is not an Activity this is null, and the launch is
            // silently skipped.
            val context = LocalContext.current as? Activity
            com.vellavik.common.compose.effect.StateTriggeredEffect(state) {
                context?.let {
                    accountDeletedActivityLauncher.launch(createIntent(it))
                }
            }
        }
    }
}
