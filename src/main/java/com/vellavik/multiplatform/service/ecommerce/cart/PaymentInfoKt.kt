/*
 * Builds PaymentInfo either from a cart response or from a raw method name. The response path
 * copies the metadata client secret into interfaceId and throws MissingFieldException when
 * metadata or the secret is null, while any other method yields null.
 */
@file:JvmName("PaymentInfoKt")

package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

fun PaymentInfo(paymentInfo: CartWithPaymentResponse): PaymentInfo? = when (paymentInfo.paymentMethod) {
    PaymentMethodTypeResponse.CreditCard -> PaymentInfo.CreditCard(
        interfaceId = paymentInfo.metadata?.stripeClientSecret
            ?: throw MissingFieldException("cart", "stripeClientSecret")
    )
    PaymentMethodTypeResponse.Klarna -> PaymentInfo.Klarna(
        interfaceId = paymentInfo.metadata?.stripeClientSecret
            ?: throw MissingFieldException("cart", "stripeClientSecret")
    )
    else -> null
}

/**
 * Compares the string with each provider name; an unknown name gives null rather than throwing.
 */
fun PaymentInfo(paymentMethod: String): PaymentInfo? = when (paymentMethod) {
    PaymentMethodTypeResponse.CreditCard.providerName -> PaymentInfo.CreditCard(
        interfaceId = ""
    )
    PaymentMethodTypeResponse.Klarna.providerName -> PaymentInfo.Klarna(
        interfaceId = ""
    )
    else -> null
}
