package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.utils.NativeFlow

/**
 * The local-storage accessors are plain functions. Every other operation suspends, so it must be
 * called from a coroutine.
 */
interface CartUseCase {
    suspend fun postLogin()

    /**
     * Get the work payment methods.
     */
    suspend fun getWorkPaymentMethodList(): List<PaymentInfo>

    /**
     * Get the payment methods.
     */
    suspend fun getPaymentMethodList(): List<PaymentInfo>

    /**
     * Set the desired payment method inside the cart.
     */
    suspend fun setPaymentMethod(paymentMethodType: String)

    /**
     * Get the current cart from local storage.
     */
    fun getLocalCart(): Cart?

    /**
     * Observable cart from local storage.
     */
    fun observeCart(): NativeFlow<Cart>

    /**
     * Observable payment info from local storage.
     */
    fun observePaymentInfo(): NativeFlow<PaymentInfo>

    fun clearLocalCartAndPaymentInfo()

    suspend fun getRemoteCart(): Cart

    suspend fun getRemoteCartIfAbsent(): Cart

    suspend fun createNewCart()

    /**
     * Adds without the prior cart refresh that addItemToCartWithRefresh documents.
     */
    suspend fun addItemToCart(skuId: String, quantity: Int)

    /**
     * Add a product to the cart, refreshing the cart first.
     */
    suspend fun addItemToCartWithRefresh(skuId: String, quantity: Int)

    /**
     * Existing cart entries are addressed by line item id, not by the SKU used when adding.
     */
    suspend fun updateCartItem(lineItemId: String, quantity: Int)

    suspend fun deleteCartItem(lineItemId: String)

    suspend fun getProduct(articleNumber: String): Product

    /**
     * Set the address as shipping address,
     * optionally overriding the billing contact as well
     */
    suspend fun setShippingAddress(
        address: Address,
        overrideBillingContact: Boolean = false
    )

    suspend fun setBillingAddress(address: Address?, sameAsShipping: Boolean)

    suspend fun setShippingForBillingAddress()

    suspend fun getShippingOptionList(): List<ShippingOption>

    suspend fun setShippingOption(shippingOption: ShippingOptionType)

    /**
     * Set a discount code/voucher code in the cart
     */
    suspend fun setDiscountCode(code: String)

    /**
     * Remove a discount code/voucher code from the cart
     */
    suspend fun removeDiscountCode(codeId: String)

    /**
     * Returns true if warranty is possible to get saved in cart
     */
    suspend fun getWarrantyEligibility(): Boolean

    suspend fun setAutomaticWarranty(warrantyRequested: Boolean)

    suspend fun confirmPayment()
}

/**
 * HTTP 409 Conflict status code.
 */
private const val CART_CONFLICT_EXCEPTION_CODE = 409
