/*
 * Chooses welcome-screen texts and image from the catalog locale string. Title, subtitle and image
 * are each a lambda that tests one condition and returns one of two resources, while
 * loginActionSubtitle is a fixed string.
 */
package com.vellavik.apps.consumables.config

import com.vellavik.apps.consumables.R
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.welcome.WelcomeAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

class OrderAppWelcomeAssets : WelcomeAssets {
    /**
     * Only an exact match with the first entry of Germany's catalogLocaleList selects the
     * ecommerce string; any other locale gets the default. The Germany list is rebuilt on each
     * call.
     */
    override val title: (String) -> StringResFormat = { catalogLocale ->
        if (catalogLocale == Region.germany().catalogLocaleList.first()) {
            StringResFormat(MR.strings.welcome_title_order_ecommerce)
        } else {
            StringResFormat(MR.strings.welcome_title_order)
        }
    }
    override val subtitle: (String) -> StringResFormat = { catalogLocale ->
        if (catalogLocale == Region.germany().catalogLocaleList.first()) {
            StringResFormat(MR.strings.welcome_text_order_ecommerce)
        } else {
            StringResFormat(MR.strings.welcome_text_order)
        }
    }
    override val loginActionSubtitle = StringResFormat(MR.strings.auth_login_actions_subtitle_order)
    /**
     * Uses the same condition as title and subtitle; the fallback is the drawable also used for
     * the second app-update page.
     */
    override val image: (String) -> MultiplatformResourceReference = { catalogLocale ->
        if (catalogLocale == Region.germany().catalogLocaleList.first()) {
            MultiplatformResourceReference(R.drawable.img_welcome_ecommerce)
        } else {
            MultiplatformResourceReference(R.drawable.img_app_update_page_two_order)
        }
    }
}
