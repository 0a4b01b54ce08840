/*
 * Declares the images and formatted strings an onboarding screen needs, so each app can supply its
 * own icon, illustration and text through an implementation.
 */
package com.vellavik.multiplatform.feature.onboard

import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

interface OnboardingAssets {
    val appIcon: MultiplatformResourceReference

    val weNeedYouImage: MultiplatformResourceReference

    val weNeedYouSubtitle: StringResFormat

    val countrySelectionTitle: StringResFormat

    val usageDataDisclaimer: StringResFormat

    val termsNotAgreedSubtitle: StringResFormat
}
