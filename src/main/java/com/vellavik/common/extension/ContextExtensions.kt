/*
 * Builds the settings intent from the context's package name.
 */
package com.vellavik.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of this app; started as a new task, so any context will do. */
fun openAppSettingsScreen(context: Context) {
    // The URI pairs the package scheme with that name, the form this settings action takes to pick
    // the app.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
