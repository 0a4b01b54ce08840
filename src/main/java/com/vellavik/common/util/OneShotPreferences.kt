/*
 * Declares one nullable slot for the last fetched app update.
 */
package com.vellavik.common.util

import com.vellavik.common.app_update.AppUpdate

/**
 * Values kept once per run of the app: the app update state last fetched.
 */
interface OneShotPreferences {
    var appUpdate: AppUpdate?
}
