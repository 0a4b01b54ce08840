/*
 * Maps payment identifier strings in JSON to enum constants. Each providerName repeats its
 * constant's serial name exactly.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodTypeResponse(val providerName: String) {

    @SerialName("Stripe_CreditCard")
    CreditCard("Stripe_CreditCard"),

    @SerialName("Stripe_Klarna")
    Klarna("Stripe_Klarna"),

}
