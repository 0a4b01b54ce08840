package com.vellavik.multiplatform.service.settings.features

import com.vellavik.multiplatform.service.settings.SemanticVersion
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.storage.Vault

/**
 * Keys that were never stored read as false or an empty set, so a feature with no stored data
 * stays off.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
suspend fun Features(
    vault: Vault,
    catalogLocale: String
): Features = Features(
    exo = Features.Exo(
        enabled = featureSupported(vault, catalogLocale, "key.feature.exo")
    ),
    tdc = Features.Tdc(
        enabled = featureSupported(vault, catalogLocale, "key.feature.tdc")
    ),
    legacyEcommerce = Features.LegacyEcommerce(
        enabled = vault.boolean("key.feature.ecommerce_enabled", false) &&
                isSupported(catalogLocale, vault.stringSet("key.feature.ecommerce_supported_locales", setOf())),
        v2Enabled = vault.boolean("key.feature.ecommerce.v2_enabled", false) &&
                isSupported(catalogLocale, vault.stringSet("key.feature.ecommerce_supported_locales", setOf())) == true,
        unavailableCart = isUnsupported(
            catalogLocale,
            vault.stringSet("key.feature.ecommerce_cart_unavailable_locales", setOf())
        ) == false,
        supportedPayments = vault.stringSet(
            "key.feature.ecommerce_supported_payments",
            setOf()
        ).toList()
    ),
    ecommerce = Features.Ecommerce(
        enabled = featureSupported(vault, catalogLocale, "key.feature.ecommerce"),
        supportedLocale = vault.stringSet(
            createFullKey("key.feature.ecommerce", "supported_locales"),
            setOf()
        ).toList(),
        cartSupportedPayments = vault.stringSet(
            "key.feature.ecommerce_cart_supported_payments",
            setOf()
        ).toList(),
        cart = Features.Ecommerce.Cart(
            enabled = featureSupported(vault, catalogLocale, "key.feature.ecommerce.cart")
        )
    ),
    etscDtsc = Features.EtscDtsc(
        enabled = featureSupported(vault, catalogLocale, "key.feature.etsc_dtsc")
    ),
    ctEi = Features.CtEi(
        enabled = featureSupported(vault, catalogLocale, "key.feature.ct_ei")
    ),
    dlsModule = Features.DlsModule(
        enabled = featureSupported(vault, catalogLocale, "key.feature.dls_module")
    ),
    ctCompactV2 = Features.CtCompactV2(
        enabled = featureSupported(vault, catalogLocale, "key.feature.ct_compact_v2")
    ),
    forceOneAppTransition = Features.ForceOneAppTransition(
        enabled = featureSupported(vault, catalogLocale, "key.feature.force_one_app_transition")
    )
)

@Suppress("ReturnCount")
private suspend fun featureSupported(vault: Vault, catalogLocale: String, key: String): Boolean {
    // The checks run in order: the stored flag comes first, and a locale on the unsupported list
    // blocks the feature even if it is also on the supported list.
    if (vault.boolean(key, false) == false) return false
    if (isUnsupported(catalogLocale, vault.stringSet(createFullKey(key, "unsupported_locales"), setOf()))) return false
    return isSupported(catalogLocale, vault.stringSet(createFullKey(key, "supported_locales"), setOf()))
}

@Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
suspend fun FeaturesResponse.store(vault: Vault, appConfig: AppConfig) {
    // A null feature block writes nothing, so the values from the last stored response stay in
    // effect.
    exo?.let { exoResponse ->
        storeBaseFeature(exoResponse, vault, appConfig, "key.feature.exo")
    }
    tdc?.let { tdcResponse ->
        storeBaseFeature(tdcResponse, vault, appConfig, "key.feature.tdc")
    }
    legacyEcommerce?.let { legacyEcommerceResponse ->
        vault.set("key.feature.ecommerce_enabled", legacyEcommerceResponse.enabled ?: false)
        vault.set("key.feature.ecommerce.v2_enabled", legacyEcommerceResponse.v2Enabled ?: false)
        vault.set("key.feature.ecommerce_supported_locales", legacyEcommerceResponse.supportedLocales?.toSet() ?: setOf())
        vault.set("key.feature.ecommerce_cart_unavailable_locales", legacyEcommerceResponse.cartUnavailableLocales?.toSet() ?: setOf())
        vault.set("key.feature.ecommerce_supported_payments", legacyEcommerceResponse.supportedPaymentResponse?.supportedPaymentList?.toSet() ?: setOf())
    }
    ecommerce?.let { ecommerceV2Response ->
        storeBaseFeature(ecommerceV2Response, vault, appConfig, "key.feature.ecommerce")
        // This set is only written when an ecommerce block is present. A null payment list stores
        // an empty set.
        vault.set(
            "key.feature.ecommerce_cart_supported_payments",
            ecommerceV2Response.supportedPaymentMethods?.supportedPaymentList?.toSet() ?: setOf()
        )
        // The cart is stored under "key.feature.ecommerce.cart", so its locale lists land at keys
        // like "key.feature.ecommerce.cart.supported_locales".
        ecommerceV2Response.cart?.let { cartResponse ->
            storeBaseFeature(cartResponse, vault, appConfig, "key.feature.ecommerce.cart")
        }
    }
    etscDtsc?.let { etscDtscResponse ->
        storeBaseFeature(etscDtscResponse, vault, appConfig, "key.feature.etsc_dtsc")
    }
    ctEi?.let { ctEiResponse ->
        storeBaseFeature(ctEiResponse, vault, appConfig, "key.feature.ct_ei")
    }
    dlsModule?.let { dlsModuleResponse ->
        storeBaseFeature(dlsModuleResponse, vault, appConfig, "key.feature.dls_module")
    }
    ctCompactV2?.let { ctCompactV2Response ->
        storeBaseFeature(ctCompactV2Response, vault, appConfig, "key.feature.ct_compact_v2")
    }
    forceOneAppTransition?.let { forceOneAppTransitionResponse ->
        storeBaseFeature(forceOneAppTransitionResponse, vault, appConfig, "key.feature.force_one_app_transition")
    }
}

private suspend fun storeBaseFeature(response: FeaturesResponse.BaseFeatureResponse, vault: Vault, appConfig: AppConfig, key: String) {
    // The flag is always written, and it comes from the version check rather than any enabled
    // field.
    vault.set(key = key, enabledByPlatform(response, appConfig))
    // A null list leaves the previously stored set in place. An empty list replaces it with an
    // empty set.
    response.unsupportedLocales?.let { locales ->
        vault.set(key = createFullKey(key, "unsupported_locales"), value = locales.toSet())
    }
    // An empty stored set later counts as every locale being supported.
    response.supportedLocales?.let { locales ->
        vault.set(key = createFullKey(key, "supported_locales"), value = locales.toSet())
    }
}

// Joins the key and its parts with dots.
private fun createFullKey(key: String, vararg parameterList: String): String =
    (listOf(key) + parameterList).joinToString(".")

/**
 * This is an exact, case-sensitive string match against the catalog locale.
 */
private fun isUnsupported(catalogLocale: String, unsupportedLocales: Set<String>) =
    unsupportedLocales.contains(catalogLocale)

// An empty set means that every locale is supported.
private fun isSupported(catalogLocale: String, supportedLocales: Set<String>) =
    if (supportedLocales.isEmpty()) {
        true
    } else {
        supportedLocales.contains(catalogLocale)
    }

private fun enabledByPlatform(response: FeaturesResponse.BaseFeatureResponse, appConfig: AppConfig): Boolean {
    // The app version is parsed again for each feature stored.
    val appVersion = SemanticVersion(appConfig.versionName)
    val minimumSupportedVersion =
        if (appConfig.isAndroid) response.minimumSupportedVersionAndroid else response.minimumSupportedVersionIos

    val remoteConfigVersion = (minimumSupportedVersion)?.let {
        SemanticVersion(it)
    }
    // A feature is on only when the current platform has a minimum version and the app is at or
    // above it. For example, app 2.3.0 against a minimum of 2.4.0 gives false. A missing minimum
    // gives false too, whatever the response says.
    return remoteConfigVersion != null && appVersion >= remoteConfigVersion
}
