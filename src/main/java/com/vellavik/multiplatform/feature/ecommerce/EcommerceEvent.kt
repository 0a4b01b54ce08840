/*
 * Defines the shopping-flow analytics events as members of one object. Cart-level events pass the
 * cart and optional payment, shipping and quick-buy details to CartEvent. Item-level events pass
 * an explicit item list to CartItemEvent. Screen and sheet events are singletons that extend Event
 * with only a name. Each event is a fixed event name plus whatever data its constructor takes.
 */
package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodType
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

object EcommerceEvent {

    /**
     * The shipping type is read from the cart here, and this is the only event in this file that
     * sets setTransactionId. paymentMethod may be null.
     */
    data class Purchase(
        val cart: Cart,
        val paymentMethod: PaymentMethodType?,
    ) : CartEvent(
        eventName = "purchase",
        cart = cart,
        paymentMethodType = paymentMethod,
        shippingOptionType = cart.shippingOption?.type,
        setShipping = true,
        setTransactionId = true,
    )

    /**
     * Wraps the single removed item in a one-element list so that removal goes through the same
     * CartItemEvent path as AddToCart.
     */
    data class RemoveFromCart(
        val cart: Cart,
        val cartItem: CartItem,
        val quickBuy: Boolean = false,
    ) : CartItemEvent(
        eventName = "remove_from_cart",
        cart = cart,
        customCartItemList = listOf(cartItem),
        quickBuy = quickBuy,
    )

    data class BeginCheckout(
        val cart: Cart,
        val quickBuy: Boolean = false,
    ) : CartEvent(
        eventName = "begin_checkout",
        cart = cart,
        quickBuy = quickBuy,
    )

    /**
     * This object and the two below carry no cart data, only their event name.
     */
    data object OpenQuickBuyBottomSheet : Event(
        "open_bottom_sheet_quick_buy",
    )

    data object MaintenanceMode : Event(
        "ecommerce_maintenance_mode_screen",
    )

    data object MaintenanceModeOpenWeb : Event(
        "ecommerce_maintenance_mode_open_web",
    )

    /**
     * Unlike Purchase, this event requires a payment method.
     */
    data class AddPaymentInfo(
        val paymentMethod: PaymentMethodType,
        val cart: Cart,
    ) : CartEvent(
        eventName = "add_payment_info",
        cart = cart,
        paymentMethodType = paymentMethod,
    )

    /**
     * The shipping type comes from the caller, not from the cart as it does in Purchase.
     */
    data class AddShippingInfo(
        val shippingType: ShippingOptionType,
        val cart: Cart,
    ) : CartEvent(
        eventName = "add_shipping_info",
        cart = cart,
        shippingOptionType = shippingType,
        setShipping = true,
    )

    data class AddToCart(
        val cart: Cart,
        val cartItemList: List<CartItem>,
        val quickBuy: Boolean = false,
    ) : CartItemEvent(
        eventName = "add_to_cart",
        cart = cart,
        customCartItemList = cartItemList,
        quickBuy = quickBuy,
    )

    /**
     * Leaves payment, shipping and quickBuy at the CartEvent defaults.
     */
    data class ViewCart(
        val cart: Cart,
    ) : CartEvent(
        eventName = "view_cart",
        cart = cart,
    )
}
