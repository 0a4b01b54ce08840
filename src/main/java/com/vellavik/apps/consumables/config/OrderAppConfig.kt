package com.vellavik.apps.consumables.config

import android.os.Build
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.common.redirect.RedirectConfig
import com.vellavik.multiplatform.feature.FeatureConfig
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import java.util.Locale

/**
 * deviceManufacturer is the device manufacturer with its first letter capitalised, so "samsung" becomes
 * "Samsung". deviceModel is the device model. The titlecase step uses the default locale, so a
 * leading 'i' follows that locale's rules. All redirect values come from RedirectConfig, which
 * keeps them on the same scheme that getConfirmationCode reads.
 */
fun OrderAppConfig() = AppConfig(
    deviceManufacturer = Build.MANUFACTURER.capitalizeReplacing(),
    deviceModel = Build.MODEL,
    versionName = "2.2.0",
    operatingSystem = "Android",
    baseHostUrl = "https://api.consumables.example/",
    baseBffApiUrl = "https://api.consumables.example/orderapp/api/",
    saiRedirectUri = RedirectConfig.getSaiRegistrationUri(),
    liveBuild = true,
    featureConfig = FeatureConfig(
        appUpdateAssets = OrderAppUpdateAssets(),
        welcomeAssets = OrderAppWelcomeAssets(),
        onboardingAssets = OrderAppOnboardingAssets(),
        registrationRedirectUri = RedirectConfig.getRegisterRedirectUri(),
        resetPasswordRequestUri = RedirectConfig.getResetPasswordRequestUri(),
        termsOfServiceAsset = MultiplatformResourceReference(R.raw.terms_of_order_app),
        appMaintenanceModeAssets = OrderAppMaintenanceModeAssets(),
        oneAppTransitionAssets = TransitionAssets(),
        oneAppForcedTransitionAssets = ForcedTransitionAssets()
    )
)

// Title-cases the first character if it is lowercase, leaving the rest unchanged
private fun String.capitalizeReplacing(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
