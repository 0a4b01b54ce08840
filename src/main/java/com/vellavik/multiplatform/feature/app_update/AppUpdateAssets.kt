/*
 * Describes the update screen's content: a list of pages plus a separate optional-update page,
 * each with title, subtitle, image and optional badge, and shared description and button text.
 */
package com.vellavik.multiplatform.feature.app_update

import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

interface AppUpdateAssets {

    val pageList: List<PageAsset>
    val optionalPageAsset: PageAsset
    val description: StringResFormat
    val buttonText: StringResFormat

    data class PageAsset(
        val title: StringResFormat,
        val subtitle: StringResFormat,
        val image: MultiplatformResourceReference,
        val badgeImage: MultiplatformResourceReference? = null
    )
}
