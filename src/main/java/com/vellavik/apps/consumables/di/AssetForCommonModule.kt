/*
 * Supplies the assets for the shared app-update screens: three pages, each with a title string, a
 * message string and a drawable, plus a button text and a description. All values are Android
 * resource ids, not resolved text or images, so resolving them is left to the code that shows
 * them.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.R
import com.vellavik.common.app_update.AppUpdateAssets
import com.vellavik.common.app_update.AppUpdatePageAssets
import com.vellavik.common.di.AppScope
import dagger.Module
import dagger.Provides

@Module
abstract class AssetForCommonModule {

    @Module
    companion object {

        @AppScope
        @Provides
        @JvmStatic
        fun provideAppUpdateAssets(): AppUpdateAssets = object : AppUpdateAssets {
            // The list is a val built once inside an app-scoped object, so every reader gets the
            // same three pages in this order.
            override val pageList: List<AppUpdatePageAssets> = listOf(
                AppUpdatePageAssets(
                    titleId = R.string.app_update_page_one_title,
                    descriptionId = R.string.app_update_page_one_message,
                    drawableId = R.drawable.img_app_update_page_one
                ),
                AppUpdatePageAssets(
                    titleId = R.string.app_update_page_two_title,
                    descriptionId = R.string.app_update_page_two_message,
                    drawableId = R.drawable.img_app_update_page_two
                ),
                AppUpdatePageAssets(
                    titleId = R.string.app_update_page_three_title,
                    descriptionId = R.string.app_update_page_three_message,
                    drawableId = R.drawable.img_app_update_page_three
                )
            )
            override val buttonText: Int = R.string.app_update_button
            override val description: Int = R.string.app_update_description
        }
    }
}
