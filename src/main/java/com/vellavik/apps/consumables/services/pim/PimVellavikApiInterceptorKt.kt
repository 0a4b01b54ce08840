/*
 * Reads this app's version name and code from its package info, using longVersionCode from API 28
 * on.
 */
package com.vellavik.apps.consumables.services.pim

import android.content.Context
import android.os.Build

internal fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

internal fun Context.getVersionCode(): Long = packageManager.getPackageInfo(packageName, 0).let {
    if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else it.versionCode.toLong()
}
