/*
 * Holds the image and four texts of the maintenance-mode screen as resource references, each
 * created once when an instance is built. The image is a drawable from this app's R, while every
 * text is a string key from the shared MR resources.
 */
package com.vellavik.apps.consumables.config

import com.vellavik.apps.consumables.R
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.app_maintenance_mode.AppMaintenanceModeAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

class OrderAppMaintenanceModeAssets : AppMaintenanceModeAssets {
    override val appImage = MultiplatformResourceReference(R.drawable.ic_app_vellavik_padding)
    override val title = StringResFormat(MR.strings.maintenance_mode_order_title)
    override val subtitle = StringResFormat(MR.strings.maintenance_mode_subtitle)
    override val buttonText = StringResFormat(MR.strings.maintenance_mode_open_web_button_text)
    override val disclaimer = StringResFormat(MR.strings.maintenance_mode_disclaimer_text)
}
