/*
 * Builds an analytics event for a chosen subset of cart items rather than the whole cart. Totals
 * and indices come only from customCartItemList, while the cart still supplies the currency and
 * the coupon. Transaction id, shipping, payment type and shipping tier are always left out.
 */
package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem

public open class CartItemEvent(
    eventName: String,
    cart: Cart,
    customCartItemList: List<CartItem>,
    quickBuy: Boolean = false
) : Event(
    eventName,
    *buildList<EventType> {
        val totalPriceWithTax = customCartItemList.sumOf { it.totalPriceWithTax.amount }
        /**
         * A missing net price counts as 0.0, so that item's whole gross price ends up in tax; for
         * example, gross 10.0 and 5.0 with net 8.0 and null give tax 7.0.
         */
        val totalPriceWithoutTax = customCartItemList.sumOf { it.totalPriceWithoutTax?.amount ?: 0.0 }
        /**
         * Indices count within the custom list, not the item's position in the cart.
         */
        val itemList = customCartItemList.mapIndexed { index, cartItem ->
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
            setTransactionId = false,
            setShipping = false,
            paymentMethodType = null,
            shippingOptionType = null,
            quickBuy = quickBuy,
            itemList = itemList
        )
    }.toTypedArray()
)
