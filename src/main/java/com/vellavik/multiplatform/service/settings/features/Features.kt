package com.vellavik.multiplatform.service.settings.features

/**
 * Every feature group is a required constructor argument with no default. Adding a new group means
 * updating both EMPTY and FULL as well.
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
     * Each LegacyEcommerce field is independent of the others. When enabled is false, the
     * remaining fields are not forced to any particular value.
     */
    @Deprecated("Used only for OrderApp. Use Ecommerce for WorkApp")
    data class LegacyEcommerce(
        val enabled: Boolean,
        val supportV2: Boolean,
        val cartAvailable: Boolean,
        val supportedPaymentList: List<String>,
    )

    data class Ecommerce(
        val enabled: Boolean,
        val supportedLocales: List<String>,
        val supportedPaymentList: List<String>,
        val cart: Cart
    ) {
        data class Cart(
            val enabled: Boolean
        ) {
            /**
             * These constants are compile-time flags that sit apart from the runtime enabled
             * value. Because they are const, code branching on them is fixed when it is compiled.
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
         * FULL turns every flag on but leaves the locale and payment lists empty, so any check
         * that requires a match in supportedLocales or supportedPaymentList still fails under
         * full().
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

        const val KEY_EXO = "key.feature.exo"
        const val KEY_TDC = "key.feature.tdc"
        /**
         * This key shares the "key.feature.ecommerce" prefix with KEY_ECOMMERCE. Any lookup that
         * matches keys by prefix instead of exact equality would mix up the legacy and current
         * settings.
         */
        const val KEY_LEGACY_ECOMMERCE_ENABLED = "key.feature.ecommerce_enabled"
        const val KEY_LEGACY_ECOMMERCE_V2_ENABLED = "key.feature.ecommerce.v2_enabled"
        const val KEY_LEGACY_ECOMMERCE_SUPPORTED_LOCALES = "key.feature.ecommerce_supported_locales"
        const val KEY_LEGACY_ECOMMERCE_CART_SUPPORTED_PAYMENTS =
            "key.feature.ecommerce_supported_payments"
        const val KEY_LEGACY_ECOMMERCE_CART_UNAVAILABLE_LOCALES =
            "key.feature.ecommerce_cart_unavailable_locales"
        /**
         * These bare parameter names have no "key.feature." prefix, unlike the feature keys above,
         * so they name fields inside a feature value rather than top-level keys.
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
         * Always returns the same shared EMPTY instance. Every property is a val, so callers can't
         * mutate it, but anything wanting different values should build its own copy with copy().
         */
        fun empty(): Features {
            return EMPTY
        }

        /**
         * Always returns the same shared FULL instance. It is still not a complete configuration,
         * since its list values are empty.
         */
        fun full(): Features {
            return FULL
        }
    }
}
