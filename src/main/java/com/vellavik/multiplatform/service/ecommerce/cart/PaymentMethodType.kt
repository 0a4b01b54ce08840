/*
 * Lists each supported payment option with localized payment and provider names, a deprecated
 * image and a key string that identifies the option. The keys are spelled the same as the serial
 * names in PaymentMethodTypeResponse.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.ImageResource

enum class PaymentMethodType(
    val paymentName: StringResFormat,
    val providerName: StringResFormat,

    @Deprecated("Use the newly added native images instead.")
    val image: ImageResource,

    val key: String,
) {
    /**
     * The Stripe provider name and the key "Stripe_CreditCard" match the CreditCard constant of
     * PaymentMethodTypeResponse.
     */
    CreditCard(
        paymentName = StringResFormat(MR.strings.ecommerce_payment_credit_card),
        providerName = StringResFormat(MR.strings.ecommerce_payment_stripe),
        image = MR.images.img_payment_card,
        key = "Stripe_CreditCard",
    ),
    /**
     * Uses the same Klarna string for both the payment name and the provider name.
     */
    Klarna(
        paymentName = StringResFormat(MR.strings.ecommerce_payment_klarna),
        providerName = StringResFormat(MR.strings.ecommerce_payment_klarna),
        image = MR.images.img_payment_klarna,
        key = "Stripe_Klarna",
    )
}
