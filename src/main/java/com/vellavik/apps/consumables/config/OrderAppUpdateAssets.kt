/*
 * Supplies the screens shown for an app update: a list of forced-update pages, a single page for
 * an optional update, and the shared button text and description. Every value is built once per
 * instance from shared MR strings and this app's drawables, so repeated reads return the same
 * objects.
 */
package com.vellavik.apps.consumables.config

import com.vellavik.apps.consumables.R
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.app_update.AppUpdateAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

class OrderAppUpdateAssets: AppUpdateAssets {
    /**
     * Three PageAssets in list order, each built positionally from two strings and one drawable;
     * adding a page means adding a matching set of resources.
     */
    override val pageList: List<AppUpdateAssets.PageAsset> = listOf(
        AppUpdateAssets.PageAsset(
            StringResFormat(MR.strings.force_update_page_one_title_order),
            StringResFormat(MR.strings.force_update_page_one_text_order),
            MultiplatformResourceReference(R.drawable.img_app_update_page_one_order)
        ),
        AppUpdateAssets.PageAsset(
            StringResFormat(MR.strings.force_update_page_two_title_order),
            StringResFormat(MR.strings.force_update_page_two_text_order),
            MultiplatformResourceReference(R.drawable.img_app_update_page_two_order)
        ),
        AppUpdateAssets.PageAsset(
            StringResFormat(MR.strings.force_update_page_three_title_order),
            StringResFormat(MR.strings.force_update_page_three_text_order),
            MultiplatformResourceReference(R.drawable.img_app_update_page_three_order)
        )
    )

    /**
     * Unlike the forced pages it takes a fourth argument, the app icon, and reuses the second
     * forced page's image.
     */
    override val optionalPageAsset: AppUpdateAssets.PageAsset = AppUpdateAssets.PageAsset(
        StringResFormat(MR.strings.app_update_available_title_order),
        StringResFormat(MR.strings.app_update_available_subtitle_order),
        MultiplatformResourceReference(R.drawable.img_app_update_page_two_order),
        MultiplatformResourceReference(R.drawable.ic_app_order)
    )

    override val buttonText = StringResFormat(MR.strings.force_update_button)

    override val description = StringResFormat(MR.strings.force_update_subtitle_order)
}
