/*
 * Bundles the per-feature asset groups, a terms-of-service resource reference and two URI strings
 * into one object that is passed to features. All properties are vals set once at construction.
 * Only the two transition asset groups are nullable, and both default to null, so callers may
 * leave them out.
 */
package com.vellavik.multiplatform.feature

import com.vellavik.multiplatform.feature.app_maintenance_mode.AppMaintenanceModeAssets
import com.vellavik.multiplatform.feature.app_update.AppUpdateAssets
import com.vellavik.multiplatform.feature.onboard.OnboardingAssets
import com.vellavik.multiplatform.feature.one_app_transition.OneAppTransitionAssets
import com.vellavik.multiplatform.feature.welcome.WelcomeAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference

class FeatureConfig(
    val appUpdateAssets: AppUpdateAssets,
    val welcomeAssets: WelcomeAssets,
    val onboardingAssets: OnboardingAssets,
    val registrationRedirectUri: String,
    val resetPasswordRequestUri: String,
    val termsOfServiceAsset: MultiplatformResourceReference,
    val appMaintenanceModeAssets: AppMaintenanceModeAssets,
    val oneAppTransitionAssets: OneAppTransitionAssets? = null,
    val oneAppForcedTransitionAssets: OneAppTransitionAssets? = null
)
