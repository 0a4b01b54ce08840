/*
 * Turns a cart into an analytics Event whose parameters are computed once by the companion's
 * buildEventTypes, before the Event superclass constructor runs, and then spread as varargs.
 * Totals and item lines come from a non-empty custom cart item list if one is given, otherwise
 * from the whole cart. Each line becomes an EcommerceItem through the product-model overload and
 * ends up in an items bundle. Flags and nullable arguments decide which optional parameters are
 * added.
 */
package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventType
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

/**
 * Event from cart data.
 * Used only for ORDRED app.
 *
 * @param eventName Name of the event.
 * @param cart Cart used for the event.
 * @param productModelList List of [EcommerceProductModel] used for the event.
 * @param paymentMethodType Payment method type used for the event.
 * @param shippingOptionType Shipping option type used for the event.
 * @param customCartItemList List of custom cart items used for the event. Used instead of the cart items if not empty.
 * @param setTransactionId Set the transaction id.
 * @param setShipping Set the shipping.
 */
open class LegacyCartItemEvent(
    eventName: String,
    open val cart: Cart,
    open val productModelList: List<EcommerceProductModel>?,
    paymentMethodType: PaymentMethodType? = null,
    shippingOptionType: ShippingOptionType? = null,
    customCartItemList: List<CartItem>? = null,
    setTransactionId: Boolean = false,
    setShipping: Boolean = false,
) : Event(
    eventName,
    *buildEventTypes(
        cart,
        productModelList,
        paymentMethodType,
        shippingOptionType,
        customCartItemList,
        setTransactionId,
        setShipping,
    ),
) {
    companion object {
        /**
         * This lives in the companion because it is called inside the superclass constructor
         * arguments, where `this` and instance members cannot be referenced yet.
         */
        private fun buildEventTypes(
            cart: Cart,
            productModelList: List<EcommerceProductModel>?,
            paymentMethodType: PaymentMethodType?,
            shippingOptionType: ShippingOptionType?,
            customCartItemList: List<CartItem>?,
            setTransactionId: Boolean,
            setShipping: Boolean,
        ): Array<EventType> {
            val eventTypeData = mutableListOf<EventType>()
            val totalProductWithTaxes: Double
            val totalProductWithoutTaxes: Double
            val itemList: List<EcommerceItem>

            // A null or empty custom list falls back to the cart's own totals and lines.
            if (customCartItemList?.isNotEmpty() == true) {
                totalProductWithTaxes = customCartItemList.sumOf { it.totalPriceWithTax.amount }
                // A line with no tax-free price adds 0.0 to this sum.
                totalProductWithoutTaxes =
                    customCartItemList.sumOf { it.totalPriceWithoutTax?.amount ?: 0.0 }
                // The index is the position in the custom list, starting at 0.
                itemList = customCartItemList.mapIndexed { index, cartItem ->
                    EcommerceItem(
                        cart,
                        cartItem,
                        index,
                        productModelList = productModelList
                    )
                }
            } else {
                // Here the index counts positions in the cart's own line list.
                totalProductWithTaxes = cart.totalPriceWithTax.amount
                totalProductWithoutTaxes = cart.totalPriceWithoutTax.amount
                itemList = cart.cartItemList.mapIndexed { index, cartItem ->
                    EcommerceItem(
                        cart,
                        cartItem,
                        index,
                        productModelList = productModelList
                    )
                }
            }

            // Currency always comes from the cart's tax-inclusive total, even when the amounts
            // come from the custom list.
            eventTypeData.add(
                EventType.String("currency", cart.totalPriceWithTax.currency)
            )
            eventTypeData.add(
                EventType.Double(
                    "value",
                    totalProductWithTaxes
                )
            )
            // Tax is the difference rounded to two places, e.g. 12.499 minus 10.0 gives 2.499,
            // which is reported as 2.5.
            eventTypeData.add(
                EventType.Double(
                    "tax",
                    (totalProductWithTaxes - totalProductWithoutTaxes).roundTo(2)
                )
            )
            // transaction_id is added only when setTransactionId is true and the cart has an order
            // number.
            cart.orderNumber?.let {
                if (setTransactionId) {
                    eventTypeData.add(
                        EventType.String("transaction_id", it)
                    )
                }
            }
            // shipping needs both setShipping and a tax-inclusive price on the cart's shipping
            // option.
            cart.shippingOption?.priceWithTax?.let {
                if (setShipping) {
                    eventTypeData.add(
                        EventType.Double("shipping", it.amount)
                    )
                }
            }
            // The coupon is added whenever the cart has a discount code; no flag controls it.
            cart.cartDiscountCode?.let {
                eventTypeData.add(
                    EventType.String("coupon", it.name)
                )
            }
            // payment_type and shipping_tier carry the enum constant names and are left out when
            // their argument is null.
            paymentMethodType?.let {
                eventTypeData.add(
                    EventType.String("payment_type", it.name)
                )
            }
            shippingOptionType?.let {

                eventTypeData.add(
                    EventType.String("shipping_tier", it.name)
                )
            }
            // items is always added and is empty when the chosen source has no lines.
            eventTypeData.add(
                EventType.Bundle(
                    "items",
                    itemList.map {
                        // Items keep their list order, each wrapped by ItemEventTypeList.
                        ItemEventTypeList(it)
                    }
                )
            )

            // The array keeps the insertion order used above.
            return eventTypeData.toTypedArray()
        }
    }
}
