/*
 * Gives the onboarding flow its order-app texts and images as resource references fixed once per
 * instance. Four strings come from the shared MR resources, and the two images are resolved as
 * Android drawable ids.
 */
package com.vellavik.apps.consumables.config

import com.vellavik.apps.consumables.R
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.onboard.OnboardingAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

class OrderAppOnboardingAssets : OnboardingAssets {
    override val countrySelectionTitle = StringResFormat(MR.strings.onboard_country_selection_title_order)
    override val weNeedYouSubtitle = StringResFormat(MR.strings.onboard_we_need_you_subtitle_order)
    override val termsNotAgreedSubtitle = StringResFormat(MR.strings.auth_dialog_terms_not_agreed_onboard_subtitle_order)
    override val usageDataDisclaimer = StringResFormat(MR.strings.onboard_we_need_you_share_usage_data_order_app_text)
    /**
     * Reads the id from the shared MR image, unlike appIcon, which uses this app's own R drawable.
     */
    override val weNeedYouImage = MultiplatformResourceReference(MR.images.img_we_need_you_order.drawableResId)
    override val appIcon = MultiplatformResourceReference(R.drawable.ic_app_order)
}
