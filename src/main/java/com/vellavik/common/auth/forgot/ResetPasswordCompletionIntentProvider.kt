/*
 * Lets the app choose where the password reset flow lands once it finishes.
 */
package com.vellavik.common.auth.forgot

import android.content.Intent

/**
 * Supplies the intent for the screen shown once a password has been reset.
 */
interface ResetPasswordCompletionIntentProvider {

    fun getCompletionIntent(): Intent
}
