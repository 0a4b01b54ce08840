/*
 * Models per-feature switches, persists server feature responses into a key-value Vault and reads
 * them back for one catalog locale. The store extension writes each feature's flag and locale sets
 * under dotted keys, and the suspend Features factory reads the same keys to rebuild a Features
 * value. For most features the stored flag already includes the app-version check, and the read
 * step adds the locale rules. Legacy ecommerce skips the version check and uses its own flat keys.
 * Before store has run, every read falls back to defaults, so features come out disabled.
 */
package com.vellavik.multiplatform.service.settings.features

import com.vellavik.multiplatform.service.settings.SemanticVersion
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.storage.Vault

/**
 * Resolved per-feature state; enabled values already reflect stored flags, platform minimum
 * versions and the catalog locale they were built for.
 */
data class Features(
    val exo: Exo,
    val tdc: Tdc,
    @Deprecated("Used only for OrderApp. Use ecommerce for WorkApp")
    val legacyEcommerce: LegacyEcommerce,
    val ecommerce: Ecommerce,
    val etscDtsc: EtscDtsc,
    val ctEi: CtEi,
    val dlsModule: DlsModule,
    val ctCompactV2: CtCompactV2,
    val forceOneAppTransition: ForceOneAppTransition,
) {
    data class Exo(
        val enabled: Boolean
    )

    data class Tdc(
        val enabled: Boolean
    )

    /**
     * Filled from flat keys that the version gate never touches: enabled and supportV2 come
     * straight from the response.
     */
    @Deprecated("Used only for OrderApp. Use Ecommerce for WorkApp")
    data class LegacyEcommerce(
        val enabled: Boolean,
        val supportV2: Boolean,
        val cartAvailable: Boolean,
        val supportedPaymentList: List<String>,
    )

    /**
     * supportedLocales is the raw stored list; it is not filtered by the catalog locale, which
     * only affects enabled.
     */
    data class Ecommerce(
        val enabled: Boolean,
        val supportedLocales: List<String>,
        val supportedPaymentList: List<String>,
        val cart: Cart
    ) {
        /**
         * Cart.enabled is resolved from its own keys and is not combined with the parent
         * Ecommerce.enabled, so a cart can read as enabled while ecommerce is disabled.
         */
        data class Cart(
            val enabled: Boolean
        ) {
            /**
             * Compile-time constants fixed at false; they are separate from the enabled flag and
             * never read from the vault.
             */
            companion object {
                const val todo = false
                const val guestTodo = false
            }
        }
    }

    data class EtscDtsc(
        val enabled: Boolean
    ) {
        companion object {
            const val todoAssets = false
        }
    }

    data class CtEi(
        val enabled: Boolean
    ) {
        companion object {
            const val todoAssets = false
        }
    }

    data class DlsModule(
        val enabled: Boolean
    ) {
        companion object {
            const val todo = false
            const val todoAssets = false
        }
    }

    data class CtCompactV2(
        val enabled: Boolean
    ) {
        companion object {
            const val todoAssets = false
        }
    }

    data class ForceOneAppTransition(
        val enabled: Boolean
    ) {
        companion object {
            const val todo = false
        }
    }

    /**
     * Stateless holders for compile-time flags only; no vault key feeds them.
     */
    object Catalog {
        const val todo = false
    }

    object Refactoring {
        const val todo = false
    }

    object NewComponent {
        const val todo = false
    }

    companion object {
        /**
         * Every flag is off, except cartAvailable, which is true; this matches the read path,
         * where an empty unavailable-locale set also yields true.
         */
        private val EMPTY = Features(
            exo = Exo(
                enabled = false
            ),
            tdc = Tdc(
                enabled = false
            ),
            ecommerce = Ecommerce(
                enabled = false,
                supportedLocales = listOf(),
                supportedPaymentList = listOf(),
                cart = Ecommerce.Cart(
                    enabled = false
                )
            ),
            legacyEcommerce = LegacyEcommerce(
                enabled = false,
                supportV2 = false,
                cartAvailable = true,
                supportedPaymentList = listOf(),
            ),
            etscDtsc = EtscDtsc(enabled = false),
            ctEi = CtEi(enabled = false),
            dlsModule = DlsModule(enabled = false),
            ctCompactV2 = CtCompactV2(enabled = false),
            forceOneAppTransition = ForceOneAppTransition(enabled = false)
        )

        /**
         * Every flag is on and every list is empty; nothing here is read from the vault.
         */
        private val FULL = Features(
            exo = Exo(
                enabled = true
            ),
            tdc = Tdc(
                enabled = true
            ), ecommerce = Ecommerce(
                enabled = true,
                supportedLocales = listOf(),
                supportedPaymentList = listOf(),
                cart = Ecommerce.Cart(
                    enabled = true
                )
            ),
            legacyEcommerce = LegacyEcommerce(
                enabled = true,
                supportV2 = true,
                cartAvailable = true,
                supportedPaymentList = listOf(),
            ),
            etscDtsc = EtscDtsc(enabled = true),
            ctEi = CtEi(enabled = true),
            dlsModule = DlsModule(enabled = true),
            ctCompactV2 = CtCompactV2(enabled = true),
            forceOneAppTransition = ForceOneAppTransition(enabled = true)
        )

        /**
         * The functions below use identical string literals rather than these constants, so
         * renaming a key means changing both places.
         */
        const val KEY_EXO = "key.feature.exo"
        const val KEY_TDC = "key.feature.tdc"
        const val KEY_LEGACY_ECOMMERCE_ENABLED = "key.feature.ecommerce_enabled"
        const val KEY_LEGACY_ECOMMERCE_V2_ENABLED = "key.feature.ecommerce.v2_enabled"
        const val KEY_LEGACY_ECOMMERCE_SUPPORTED_LOCALES = "key.feature.ecommerce_supported_locales"
        const val KEY_LEGACY_ECOMMERCE_CART_SUPPORTED_PAYMENTS =
            "key.feature.ecommerce_supported_payments"
        const val KEY_LEGACY_ECOMMERCE_CART_UNAVAILABLE_LOCALES =
            "key.feature.ecommerce_cart_unavailable_locales"
        /**
         * Suffixes appended with a dot, for example "key.feature.exo" becomes
         * "key.feature.exo.supported_locales".
         */
        const val KEY_PARAMETER_SUPPORTED_LOCALES = "supported_locales"
        const val KEY_PARAMETER_UNSUPPORTED_LOCALES = "unsupported_locales"
        const val KEY_ECOMMERCE = "key.feature.ecommerce"
        const val KEY_ECOMMERCE_CART_SUPPORTED_PAYMENTS =
            "key.feature.ecommerce_cart_supported_payments"
        const val KEY_ECOMMERCE_CART = "key.feature.ecommerce.cart"
        const val KEY_ETSC_DTSC = "key.feature.etsc_dtsc"
        const val KEY_CT_EI = "key.feature.ct_ei"
        const val KEY_DLS_MODULE = "key.feature.dls_module"
        const val KEY_CT_COMPACT_V2 = "key.feature.ct_compact_v2"
        const val KEY_FORCE_ONE_APP_TRANSITION = "key.feature.force_one_app_transition"


        /**
         * Returns the same shared instance on every call; its properties are vals and read-only
         * lists.
         */
        fun empty(): Features {
            return EMPTY
        }

        fun full(): Features {
            return FULL
        }
    }
}

/**
 * Rebuilds Features from the vault for catalogLocale. Most features go through featureSupported,
 * and legacy ecommerce applies its own rules. Example: the legacy flag is true, the supported set
 * is {"de_DE"} and the locale is "fr_FR", so enabled is false; with an empty set it would be true.
 * cartAvailable is false only when the locale appears in the unavailable set. Payment lists use
 * orEmpty, so a null stringSet becomes an empty list.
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
        supportV2 = vault.boolean("key.feature.ecommerce.v2_enabled", false) &&
                isSupported(catalogLocale, vault.stringSet("key.feature.ecommerce_supported_locales", setOf())) == true,
        cartAvailable = isUnsupported(
            catalogLocale,
            vault.stringSet("key.feature.ecommerce_cart_unavailable_locales", setOf())
        ) == false,
        supportedPaymentList = vault.stringSet(
            "key.feature.ecommerce_supported_payments",
            setOf()
        ).orEmpty().toList()
    ),
    ecommerce = Features.Ecommerce(
        enabled = featureSupported(vault, catalogLocale, "key.feature.ecommerce"),
        supportedLocales = vault.stringSet(
            createFullKey("key.feature.ecommerce", "supported_locales"),
            setOf()
        ).orEmpty().toList(),
        supportedPaymentList = vault.stringSet(
            "key.feature.ecommerce_cart_supported_payments",
            setOf()
        ).orEmpty().toList(),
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

/**
 * Resolves a base feature from three keys: the flag itself plus its ".unsupported_locales" and
 * ".supported_locales" sets.
 */
@Suppress("ReturnCount")
private suspend fun featureSupported(vault: Vault, catalogLocale: String, key: String): Boolean {
    // A missing flag defaults to false, so a feature that was never stored is off.
    if (vault.boolean(key, false) == false) return false
    // Exclusion wins over inclusion: with locale "en_US" listed in both sets, the result is false.
    if (isUnsupported(catalogLocale, vault.stringSet(createFullKey(key, "unsupported_locales"), setOf()))) return false
    // An empty or missing supported set lets every locale through.
    return isSupported(catalogLocale, vault.stringSet(createFullKey(key, "supported_locales"), setOf()))
}

/**
 * Writes each feature whose sub-response is non-null; a null sub-response leaves that feature's
 * earlier vault entries untouched.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
suspend fun FeaturesResponse.store(vault: Vault, appConfig: AppConfig) {
    exo?.let { exoResponse ->
        storeBaseFeature(exoResponse, vault, appConfig, "key.feature.exo")
    }
    tdc?.let { tdcResponse ->
        storeBaseFeature(tdcResponse, vault, appConfig, "key.feature.tdc")
    }
    // Legacy ecommerce overwrites all five keys every time it is present, turning nulls into false
    // or an empty set.
    legacyEcommerce?.let { legacyEcommerceResponse ->
        vault.set("key.feature.ecommerce_enabled", legacyEcommerceResponse.enabled ?: false)
        vault.set("key.feature.ecommerce.v2_enabled", legacyEcommerceResponse.v2Enabled ?: false)
        vault.set("key.feature.ecommerce_supported_locales", legacyEcommerceResponse.supportedLocales?.toSet() ?: setOf())
        vault.set("key.feature.ecommerce_cart_unavailable_locales", legacyEcommerceResponse.cartUnavailableLocales?.toSet() ?: setOf())
        vault.set("key.feature.ecommerce_supported_payments", legacyEcommerceResponse.supportedPaymentResponse?.supportedPaymentList?.toSet() ?: setOf())
    }
    // The parent flag and locales go under "key.feature.ecommerce", and supported payments go
    // under a separate flat key.
    ecommerce?.let { ecommerceV2Response ->
        storeBaseFeature(ecommerceV2Response, vault, appConfig, "key.feature.ecommerce")
        vault.set(
            "key.feature.ecommerce_cart_supported_payments",
            ecommerceV2Response.supportedPaymentMethods?.supportedPaymentList?.toSet() ?: setOf()
        )
        // The cart uses the nested key "key.feature.ecommerce.cart", so its locale sets are stored
        // apart from the parent's.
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

/**
 * Always writes the flag, but writes each locale set only when the response has it, so a null list
 * keeps the previously stored set.
 */
private suspend fun storeBaseFeature(response: FeaturesResponse.BaseFeatureResponse, vault: Vault, appConfig: AppConfig, key: String) {
    vault.set(key = key, enabledByPlatform(response, appConfig))
    response.unsupportedLocales?.let { locales ->
        vault.set(key = createFullKey(key, "unsupported_locales"), value = locales.toSet())
    }
    response.supportedLocales?.let { locales ->
        vault.set(key = createFullKey(key, "supported_locales"), value = locales.toSet())
    }
}

// Joins the key and its parts with dots.
private fun createFullKey(key: String, vararg parameterList: String): String =
    (listOf(key) + parameterList).joinToString(".")

/**
 * A null or empty set excludes no locale.
 */
private fun isUnsupported(catalogLocale: String, unsupportedLocales: Set<String>?) =
    unsupportedLocales.orEmpty().contains(catalogLocale)

// An empty set means that every locale is supported.
private fun isSupported(catalogLocale: String, supportedLocales: Set<String>?) =
    if (supportedLocales.isNullOrEmpty()) {
        true
    } else {
        supportedLocales.contains(catalogLocale)
    }

/**
 * Ignores any enabled field and decides only from the minimum version for the current platform.
 * Example: versionName "2.3.0" with a minimum of "2.1.0" gives true; a minimum of "3.0.0" gives
 * false.
 */
private fun enabledByPlatform(response: FeaturesResponse.BaseFeatureResponse, appConfig: AppConfig): Boolean {
    val appVersion = SemanticVersion(appConfig.versionName)
    val minimumSupportedVersion =
        if (appConfig.isAndroid()) response.minimumSupportedVersionAndroid else response.minimumSupportedVersionIos

    val remoteConfigVersion = (minimumSupportedVersion)?.let {
        SemanticVersion(it)
    }
    // A missing minimum version for this platform means the feature is stored as disabled.
    return remoteConfigVersion != null && appVersion >= remoteConfigVersion
}
