/*
 * Builds intents that hand off to another installed app.
 */
package com.vellavik.common.util.intent

import android.app.Activity
import android.content.Intent

/**
 * Intents that hand an action to another app.
 */
object ActionIntent {

    /**
     * A chooser of the installed mail apps, opened at their inbox; null when no mail app is
     * installed.
     */
    fun createMailInboxIntent(activity: Activity, title: String): Intent? {
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens a mail app itself rather than a new message.
        val mailIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
        // Checked before wrapping, since a chooser would open even with no mail app to offer.
        if (mailIntent.resolveActivity(activity.packageManager) == null) return null
        return Intent.createChooser(mailIntent, title)
    }
}
