/*
 * Models the cart-changing requests as one serializable sealed hierarchy, where each subclass
 * carries a version number and passes a fixed action string to the base constructor. The copyWith
 * extension rebuilds any request with a different version and keeps its other fields.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CartRequest(@SerialName("action") val cartAction: String) {

    @Serializable
    data class SetShippingOption(
        @SerialName("shippingMethodName") val shippingOptionType: ShippingOptionType,
        override val cartVersion: Int
    ) : CartRequest("CartSetShippingMethodRequest")

    @Serializable
    data class AddItemToCart(val quantity: Int, val sku: String, override val cartVersion: Int) :
        CartRequest("CartAddLineItemRequest")

    @Serializable
    data class SetAutomaticWarrantyRequest(
        override val cartVersion: Int,
        @SerialName("isAutomaticWarrantyRequested") val automaticWarrantyRequested: Boolean
    ) : CartRequest("CartSetAutomaticWarrantyRequest")

    @Serializable
    data class SetShippingAddress(val address: AddressRequest, override val cartVersion: Int) :
        CartRequest("CartSetShippingAddressRequest")

    @Serializable
    data class SetBillingAddress(val address: AddressRequest? = null, override val cartVersion: Int) :
        CartRequest("CartSetBillingAddressRequest")

    @Serializable
    data class SetDiscountCodeRequest(override val cartVersion: Int, val discountCode: String) :
        CartRequest("CartSetDiscountCodeRequest")

    @Serializable
    data class RemoveDiscountCodeRequest(
        override val cartVersion: Int,
        @SerialName("discountCodeId") val discountCode: String
    ) : CartRequest("CartRemoveDiscountCodeRequest")

    @Serializable
    data class UpdateCartItem(val quantity: Int, val lineItemId: String, override val cartVersion: Int) :
        CartRequest("CartUpdateLineItemQuantityRequest")

    /**
     * Each subclass supplies this value through its own constructor, which copyWith relies on.
     */
    abstract val cartVersion: Int
}

/**
 * The when must cover every subclass, so a new request type fails to compile until a branch is
 * added here. Data class copy keeps all other fields unchanged.
 */
fun CartRequest.copyWith(cartVersion: Int): CartRequest = when (this) {
    is CartRequest.AddItemToCart -> copy(cartVersion = cartVersion)
    is CartRequest.RemoveDiscountCodeRequest -> copy(cartVersion = cartVersion)
    is CartRequest.SetAutomaticWarrantyRequest -> copy(cartVersion = cartVersion)
    is CartRequest.SetBillingAddress -> copy(cartVersion = cartVersion)
    is CartRequest.SetDiscountCodeRequest -> copy(cartVersion = cartVersion)
    is CartRequest.SetShippingAddress -> copy(cartVersion = cartVersion)
    is CartRequest.SetShippingOption -> copy(cartVersion = cartVersion)
    is CartRequest.UpdateCartItem -> copy(cartVersion = cartVersion)
}
