package com.vellavik.multiplatform.service.ecommerce.cart

/**
 * Returns the same request with only cartVersion replaced. The when has no else branch, so every
 * new CartRequest subtype must be listed here.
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
