/*
 * Models a cart's chosen payment as one of two variants, each fixing its method type and holding
 * an interface id.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

sealed class PaymentInfo(val type: PaymentMethodType) {
    abstract val interfaceId: String

    data class CreditCard(
        override val interfaceId: String
    ) : PaymentInfo(
        PaymentMethodType.CreditCard
    )

    data class Klarna(
        override val interfaceId: String
    ) : PaymentInfo(
        PaymentMethodType.Klarna
    )
}
