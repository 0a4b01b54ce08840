/*
 * Lists the strings and image a maintenance screen shows; the view model reads one instance from
 * the app configuration's feature config.
 */
package com.vellavik.multiplatform.feature.app_maintenance_mode

import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

interface AppMaintenanceModeAssets {

    val title: StringResFormat
    val subtitle: StringResFormat
    val buttonText: StringResFormat
    val disclaimer: StringResFormat
    val appImage: MultiplatformResourceReference
}
