package com.vellavik.common.auth.login

import android.content.Intent

/**
 * A [GuestLoginCompletionIntentProvider] provides the [Intent] that will be used in order
 * to initiate a separate screen once the login process has been completed.
 */
interface GuestLoginCompletionIntentProvider {

    /**
     * The intent is read when login completes, so an implementation may build it on each access.
     */
    val completionIntent : Intent
}
