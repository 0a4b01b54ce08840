/*
 * Reports whether the top activity of the app's first task looks like a custom tab.
 */
package com.vellavik.common.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

class CustomTabsChecker {
    @Suppress("DEPRECATION")
    fun areOpen(activity: Activity): Boolean {
        // Any missing link in this chain gives null and so false; the name match ignores case.
        val taskInfoClassName = (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.appTasks?.firstOrNull()?.taskInfo?.topActivity?.flattenToString()
        return taskInfoClassName?.contains("customtab", true) ?: false
    }
}
