/*
 * Builds an analytics event for a whole cart. Inside the superclass call it reads the cart's gross
 * and net totals and pairs each cart item with its position. It passes these to
 * addEventParameters, and the collected parameters are spread into Event as varargs. The flags
 * decide whether the transaction id, shipping price and quick-buy placement are added; payment and
 * shipping types are added only when non-null.
 */
package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

public open class CartEvent(
    eventName: String,
    cart: Cart,
    paymentMethodType: PaymentMethodType? = null,
    shippingOptionType: ShippingOptionType? = null,
    setTransactionId: Boolean = false,
    setShipping: Boolean = false,
    quickBuy: Boolean = false
) : Event(
    eventName,
    *buildList<EventType> {
        /**
         * Both totals come from the cart itself, so the event value and the derived tax cover
         * every item in the cart.
         */
        val totalPriceWithTax = cart.totalPriceWithTax.amount
        val totalPriceWithoutTax = cart.totalPriceWithoutTax.amount
        /**
         * The index is the item's zero-based position in cartItemList, so the first item gets 0.
         */
        val itemList = cart.cartItemList.mapIndexed { index, cartItem ->
            EcommerceItem(
                cart = cart,
                cartItem = cartItem,
                index = index
            )
        }
        addEventParameters(
            eventName = eventName,
            cart = cart,
            totalPriceWithTax = totalPriceWithTax,
            totalPriceWithoutTax = totalPriceWithoutTax,
            setTransactionId = setTransactionId,
            setShipping = setShipping,
            paymentMethodType = paymentMethodType,
            shippingOptionType = shippingOptionType,
            quickBuy = quickBuy,
            itemList = itemList
        )
    }.toTypedArray()
)
