/*
 * Exposes the Intent used to open a screen once login completes.
 */
package com.vellavik.common.auth.login

import android.content.Intent

interface LoginCompletionIntentProvider {

    val completionIntent : Intent
}
