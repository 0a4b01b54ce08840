/*
 * Declares the page list, button text and description that an app supplies for this update screen.
 */
package com.vellavik.common.app_update

import androidx.annotation.StringRes

/**
 * Texts and pages of the update screen of the older screens, as resource ids.
 */
interface AppUpdateAssets {
    val pageList: List<AppUpdatePageAssets>
    @get:StringRes
    val buttonText: Int
    @get:StringRes
    val description: Int
}
