/*
 * Composable that builds a mail-inbox intent from the current Activity and a localized title, then
 * hands StateTriggeredEffect, keyed on state, a block that starts that intent or reports failure
 * through onUnableToOpenEmail.
 */
package com.vellavik.common.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.util.intent.ActionIntent
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * Shows a mail inbox indexing all his mail accounts.
 */
@Composable
fun ShowMailEffect(state: MutableState<Unit?>, onUnableToOpenEmail: () -> Unit) {
    val context = LocalContext.current
    val activity = context as? Activity
    val title = localizedStringResource(MR.strings.action_go_to_mail)
    val intent = activity?.let { ActionIntent.createMailInboxIntent(it, title) }
    StateTriggeredEffect(state) {
        // A context that is not an Activity skips everything, without calling onUnableToOpenEmail.
        if (activity != null) {
            if (intent != null) {
                activity.startActivity(intent)
            } else {
                onUnableToOpenEmail()
            }
        }
    }
}
