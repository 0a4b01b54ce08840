/*
 * Turns a cart and its precomputed totals into a flat list of analytics parameters, plus one
 * nested bundle per item. Currency, value and tax are always added; each other field is added only
 * when its value exists and its flag allows it. The per-item lists are built by ItemEventTypeList.
 */
package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

internal fun MutableList<EventType>.addEventParameters(
    eventName: String,
    cart: Cart,
    totalPriceWithTax: Double,
    totalPriceWithoutTax: Double,
    setTransactionId: Boolean,
    setShipping: Boolean,
    paymentMethodType: PaymentMethodType?,
    shippingOptionType: ShippingOptionType?,
    quickBuy: Boolean,
    itemList: List<EcommerceItem>
) {
    val currency = cart.totalPriceWithTax.currency
    // Tax is the gross total minus the net total, passed through roundTo(2); for example 119.0 and
    // 100.0 give 19.0.
    val tax = (totalPriceWithTax - totalPriceWithoutTax).roundTo(2)
    // takeIf yields null when the flag is false, so the transaction_id step below skips it.
    val transactionId = cart.orderNumber.takeIf { setTransactionId }
    // This is null when there is no shipping option, when that option has no price, or when
    // setShipping is false.
    val shipping = cart.shippingOption?.priceWithTax?.amount?.takeIf { setShipping }
    val coupon = cart.cartDiscountCode?.name
    add(EventType.String("currency", currency))
    add(EventType.Double("value", totalPriceWithTax))
    add(EventType.Double("tax", tax))
    transactionId?.let { add(EventType.String("transaction_id", it)) }
    shipping?.let { add(EventType.Double("shipping", it)) }
    coupon?.let { add(EventType.String("coupon", it)) }
    paymentMethodType?.let { add(EventType.String("payment_type", it.name)) }
    shippingOptionType?.let { add(EventType.String("shipping_tier", it.name)) }
    // For example, eventName "add_to_cart" gives the value "add_to_cart_quick_buy".
    if (quickBuy) add(EventType.String("atc_placement", "${eventName}_quick_buy"))
    add(EventType.Bundle("items", itemList.map { ItemEventTypeList(it) }))
}

/**
 * listOfNotNull drops every optional field that is null, so item_id, item_brand and item_category
 * are always present. The item coupon is separate from the cart-level coupon. The variant is
 * prefixed with the id; for example id "A1" and variant "Red" give "A1 - Red".
 */
public fun ItemEventTypeList(item: EcommerceItem): List<EventType> =
    listOfNotNull(
        EventType.String("item_id", item.itemId),
        item.itemName?.let { EventType.String("item_name", it) },
        item.coupon?.let { EventType.String("coupon", it) },
        item.discount?.let { EventType.Double("discount", it) },
        item.index?.let { EventType.Int("index", it) },
        EventType.String("item_brand", "Acme Tools"),
        EventType.String("item_category", "Business Center"),
        item.itemCategory2?.let { EventType.String("item_category2", it) },
        item.itemCategory3?.let { EventType.String("item_category3", it) },
        item.itemVariant?.let { EventType.String("item_variant", "${item.itemId} - $it") },
        item.price?.let { EventType.Double("price", it) },
        item.quantity?.let { EventType.Int("quantity", it) }
    )
