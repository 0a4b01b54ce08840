/*
 * Describes the shape of a feature-settings payload for decoding with kotlinx.serialization: one
 * top-level object whose nullable properties each hold one feature's settings. Most feature
 * classes implement BaseFeatureResponse, so callers can read the same per-platform minimum version
 * strings and locale allow and deny lists from whichever feature they hold. The two ecommerce
 * entries come from different JSON keys, and the current ecommerce shape nests its own cart
 * settings with the same base fields.
 */
package com.vellavik.multiplatform.service.settings.features

import com.vellavik.multiplatform.service.settings.ecommerce.SupportedPaymentsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturesResponse(
    val exo: ExoResponse?,
    val tdc: TdcResponse?,
    @SerialName("ecommerce")
    val legacyEcommerce: LegacyEcommerceResponse?,
    @SerialName("ecommerce_work")
    val ecommerce: EcommerceResponse?,
    val etscDtsc: EtscDtscResponse?,
    val ctEi: CtEiResponse?,
    val dlsModule: DlsModuleResponse?,
    val ctCompactV2: CtCompactV2Response?,
    val forceOneAppTransition: ForceOneAppTransition?,
) {
    /**
     * This interface is not serializable itself. It only gives callers a common view, so one
     * gating check can take any feature that implements it. LegacyEcommerceResponse does not
     * implement it.
     */
    interface BaseFeatureResponse {
        /**
         * Versions are kept as plain strings, so any parsing or comparison is up to callers. Null
         * means the payload gave no value.
         */
        val minimumSupportedVersionAndroid: String?
        val minimumSupportedVersionIos: String?
        val unsupportedLocales: List<String>?
        val supportedLocales: List<String>?
    }

    @Serializable
    data class ExoResponse(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse

    /**
     * Unlike the other feature types, this one has explicit enabled flags and no version fields.
     * Its JSON key supportedPaymentMethods is read into the property supportedPaymentResponse.
     */
    @Deprecated("Used only for OrderApp. Use EcommerceResponse for WorkApp")
    @Serializable
    data class LegacyEcommerceResponse(
        val enabled: Boolean?,
        val v2Enabled: Boolean?,
        val supportedLocales: List<String>?,
        val cartUnavailableLocales: List<String>?,
        @SerialName("supportedPaymentMethods")
        val supportedPaymentResponse: SupportedPaymentsResponse?,
    )

    /**
     * Here supportedPaymentMethods keeps its JSON name. The cart carries its own base fields, so
     * it can be gated apart from ecommerce as a whole.
     */
    @Serializable
    data class EcommerceResponse(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
        val supportedPaymentMethods: SupportedPaymentsResponse?,
        val cart: CartResponse?,
    ) : BaseFeatureResponse {
        @Serializable
        data class CartResponse(
            override val minimumSupportedVersionAndroid: String?,
            override val minimumSupportedVersionIos: String?,
            override val unsupportedLocales: List<String>?,
            override val supportedLocales: List<String>?,
        ) : BaseFeatureResponse
    }

    /**
     * TdcResponse and each class after it hold only the four base fields. They differ only in
     * which top-level key fills them.
     */
    @Serializable
    data class TdcResponse(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse

    @Serializable
    data class EtscDtscResponse(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse

    @Serializable
    data class CtEiResponse(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse

    @Serializable
    data class CtCompactV2Response(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse

    @Serializable
    data class DlsModuleResponse(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse

    @Serializable
    data class ForceOneAppTransition(
        override val minimumSupportedVersionAndroid: String?,
        override val minimumSupportedVersionIos: String?,
        override val unsupportedLocales: List<String>?,
        override val supportedLocales: List<String>?,
    ) : BaseFeatureResponse
}
