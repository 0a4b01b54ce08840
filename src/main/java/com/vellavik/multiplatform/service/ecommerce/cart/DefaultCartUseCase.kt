/*
 * Keeps the current cart and the latest payment response in two in-memory state flows, fills them
 * from the remote cart API, and exposes them as streams that skip null values. Each cart change
 * reads the cached cart's id and version, sends one request, and replaces the cached cart with the
 * server's reply, so a cart should first be loaded by postLogin, createNewCart or a getRemoteCart
 * call. updateCart and setPaymentMethod retry once on status 409, after refetching the cart, and
 * only when the refetched cart has the same id. The address and shipping-option setters compare
 * against the cached cart and skip requests that would change nothing.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.network.LenientCartApi
import com.vellavik.multiplatform.network.SharedLenientCartApi
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.NativeFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultCartUseCase(
    private val api: LenientCartApi = SharedLenientCartApi(),
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage
) : CartUseCase {


    // Memory based caches
    private val cartFlow = MutableStateFlow<Cart?>(null)
    /**
     * Set only by setPaymentMethod and cleared only by clearLocalCartAndPaymentInfo.
     */
    private val paymentMetadataFlow = MutableStateFlow<PaymentInfo?>(null)

    // API Calls:

    override suspend fun postLogin() {
        cartFlow.value = api.postLogin().let { Cart(it) }
    }

    override suspend fun createNewCart() {
        cartFlow.value = api.initializeCart().let { Cart(it) }
    }

    /**
     * Calls the API only when nothing is cached; otherwise it returns the cached cart unchanged.
     */
    override suspend fun getRemoteCartIfAbsent(): Cart {
        if (cartFlow.value == null) {
            cartFlow.value = api.getCart().let { Cart(it) }
        }
        return getLocalCart() ?: throw IllegalStateException("Cart should be initialized")

    }

    override suspend fun getRemoteCart(): Cart {
        cartFlow.value = api.getCart().let { Cart(it) }
        return getLocalCart() ?: throw IllegalStateException("Cart should be initialized")
    }
    
    override fun getLocalCart(): Cart? {
        return cartFlow.value
    }
    
    /**
     * Null values are filtered out, so collectors get nothing until a cart is loaded and see no
     * emission when the cache is cleared.
     */
    override fun observeCart(): NativeFlow<Cart> {
        return NativeFlow(ObserveCartFlow(cartFlow))
    }
    
    override fun clearLocalCartAndPaymentInfo() {
        cartFlow.value = null
        paymentMetadataFlow.value = null
    }

    /**
     * With nothing cached, this sends an empty cart id and version 1 from the helpers below.
     */
    override suspend fun addItemToCart(skuId: String, quantity: Int) {
        updateCart(
            cartRequest = CartRequest.AddItemToCart(
                quantity = quantity,
                sku = skuId,
                cartVersion = getCartVersion()
            ),
            cartId = getCartId()
        )
    }

    override suspend fun addItemToCartWithRefresh(skuId: String, quantity: Int) {
        // When no id is cached, the remote cart is fetched and cached first, so the getCartVersion
        // call below reads that fresh cart's version.
        val cartId = getCartId().takeIf { it.isNotEmpty() }
            ?: getRemoteCart().id

        updateCart(
            cartRequest = CartRequest.AddItemToCart(
                quantity = quantity,
                sku = skuId,
                cartVersion = getCartVersion()
            ),
            cartId = cartId
        )
    }

    override suspend fun updateCartItem(
        lineItemId: String,
        quantity: Int,
    ) {
        updateCart(
            cartRequest = CartRequest.UpdateCartItem(
                quantity = quantity,
                lineItemId = lineItemId,
                cartVersion = getCartVersion()
            ),
            cartId = getCartId()
        )
    }

    override suspend fun setShippingAddress(
        address: Address,
        overrideBillingContact: Boolean
    ) {
        // Worked out before the shipping update, because updateCart replaces the cached cart.
        // Billing follows shipping when it is null, when no cart is cached, or when it equals the
        // old shipping address.
        val shouldPropagateShippingToBilling =
                    cartFlow.value?.billingAddress.let { it == null || it == cartFlow.value?.shippingAddress }

        // Skips the request when the cached shipping address already equals the new one.
        if (address != cartFlow.value?.shippingAddress) {
            updateCart(
                cartRequest = CartRequest.SetShippingAddress(
                    address = AddressRequest(address),
                    cartVersion = getCartVersion()
                ),
                cartId = getCartId()
            )
        }

        if (shouldPropagateShippingToBilling) {
            // With sameAsShipping true, the address argument is ignored and the cached shipping
            // address is used, which is the server's copy after the update above.
            setBillingAddress(address, true)
        } else if (overrideBillingContact) {
            // overrides the contact data (email, phone) of the existing billing address
            cartFlow.value?.billingAddress?.let {
                // Keeps the separate billing address and copies only the new email and phone into
                // it.
                setBillingAddress(it.copy(email = address.email, phone = address.phone), false)
            }
        }
    }

    override suspend fun setBillingAddress(
        address: Address?,
        sameAsShipping: Boolean
    ) {
        // The target is the cached shipping address when sameAsShipping is true, otherwise the
        // argument. The request is sent only if the target differs from the cached billing
        // address, and a null target sends a null address.
        if (cartFlow.value?.billingAddress != (if (sameAsShipping) cartFlow.value?.shippingAddress else address)) {
            updateCart(
                cartRequest = CartRequest.SetBillingAddress(
                    address = if (sameAsShipping) {
                        cartFlow.value?.shippingAddress
                    } else {
                        address
                    }?.let { AddressRequest(it) },
                    cartVersion = getCartVersion()
                ),
                cartId = getCartId()
            )
        }
    }


    override suspend fun setShippingForBillingAddress() {
        // Returns without a request when no shipping address is cached.
        val shipping = cartFlow.value?.shippingAddress ?: return
        if (cartFlow.value?.billingAddress != shipping) {
            updateCart(
                cartRequest = CartRequest.SetBillingAddress(
                    address = AddressRequest(shipping),
                    cartVersion = getCartVersion()
                ),
                cartId = getCartId()
            )
        }
    }

    /**
     * A delete is an item update with quantity 0.
     */
    override suspend fun deleteCartItem(
        lineItemId: String
    ) {
        updateCart(
            cartRequest = CartRequest.UpdateCartItem(
                quantity = 0,
                lineItemId = lineItemId,
                cartVersion = getCartVersion()
            ),
            cartId = getCartId()
        )
    }

    override suspend fun setShippingOption(
        shippingOption: ShippingOptionType
    ) {
        // Compares with the cached option's type, so with no cart cached any option sends a
        // request.
        if (shippingOption != cartFlow.value?.shippingOption?.type) {
            updateCart(
                cartRequest = CartRequest.SetShippingOption(
                    shippingOptionType = shippingOption,
                    cartVersion = getCartVersion()
                ),
                cartId = getCartId()
            )
        }
    }

    override suspend fun setAutomaticWarranty(warrantyRequested: Boolean) {
        updateCart(
            cartRequest = CartRequest.SetAutomaticWarrantyRequest(
                cartVersion = getCartVersion(),
                automaticWarrantyRequested = warrantyRequested
            ),
            cartId = getCartId()
        )
    }

    /**
     * A missing eligibility flag counts as not eligible.
     */
    override suspend fun getWarrantyEligibility(): Boolean =
        api.getWarrantyEligibility().eligibleForWarranty ?: false

    override fun observePaymentInfo(): NativeFlow<PaymentInfo> {
        return NativeFlow(ObservePaymentInfoFlow(paymentMetadataFlow))
    }

    override suspend fun setPaymentMethod(paymentMethodType: String) {

        // Read once, so the retry uses the same id and can be checked against the refetched cart.
        val cartId = getCartId()
        val response = try {
            api.setPaymentMethod(
                cartId = cartId,
                paymentRequest = getCartVersion().let { PaymentMethodRequest(it, paymentMethodType) }
            )
        } catch (conflict: VellavikApiException) {
            // On a version conflict, refetch the cart and retry with its current version
            if (conflict.statusCode != 409) throw conflict
            val remoteCart = getRemoteCart()
            // If the refetched cart has a different id, the original error is rethrown rather than
            // changing another cart.
            if (remoteCart.id != cartId) throw conflict
            api.setPaymentMethod(
                cartId = cartId,
                paymentRequest = remoteCart.cartVersion
                    .let { PaymentMethodRequest(it, paymentMethodType) }
            )
        }
        // Becomes null when the response has no cart, after which getCartId returns an empty id
        // and observeCart emits nothing.
        cartFlow.value = response.cartResponse?.let { Cart(it) }
        paymentMetadataFlow.value = PaymentInfo(response)
    }

    override suspend fun confirmPayment() {
        cartFlow.value = api.confirmPayment(getCartId()).let { Cart(it) }
    }

    override suspend fun setDiscountCode(code: String) {
        updateCart(
            cartRequest = CartRequest.SetDiscountCodeRequest(
                cartVersion = getCartVersion(),
                discountCode = code
            ),
            cartId = getCartId()
        )
    }

    override suspend fun removeDiscountCode(codeId: String) {
        updateCart(
            cartRequest = CartRequest.RemoveDiscountCodeRequest(
                cartVersion = getCartVersion(),
                discountCode = codeId
            ),
            cartId = getCartId()
        )
    }

    override suspend fun getProduct(articleNumber: String): Product {
        return Product(api.getProduct(articleNumber))
    }

    override suspend fun getShippingOptionList(): List<ShippingOption> {
        return api.getShippingOptionList(cartId = getCartId()).mapNotNull { ShippingOption(it) }
    }

    @Deprecated("Use the getWorkPaymentMethodList() in the Vellavik App.")
    override suspend fun getPaymentMethodList(): List<PaymentInfo> {
        // The settings are read for each item. An empty supported list allows every method; for
        // example, with the list holding only A and the API returning A and B, only A is kept.
        return api.getPaymentMethodList(getCartId()).filter {
            val supportedPaymentList =
                appSettingsStorage.get().features.legacyEcommerce.supportedPaymentList
            supportedPaymentList.isEmpty() || supportedPaymentList.contains(it.name)
        }.mapNotNull { PaymentInfo(it.name) }
    }

    override suspend fun getWorkPaymentMethodList(): List<PaymentInfo> {
        // Same filter as the deprecated list, but it reads the ecommerce settings instead of
        // legacyEcommerce.
        return api.getPaymentMethodList(getCartId()).filter {
            val supportedPaymentList =
                appSettingsStorage.get().features.ecommerce.supportedPaymentList
            supportedPaymentList.isEmpty() || supportedPaymentList.contains(it.name)
        }.mapNotNull { PaymentInfo(it.name) }
    }

    // API Helpers:

    private suspend fun updateCart(cartRequest: CartRequest, cartId: String): Cart =
        withContext(NonCancellable) {
            // Runs under NonCancellable, so once started, the request, the retry and the cache
            // write finish even if the caller is cancelled, which keeps the cache in step with the
            // server.
            val result = try {
                api.updateCart(
                    cartRequest = cartRequest,
                    cartId = cartId
                )
            } catch (conflict: VellavikApiException) {
                // On a version conflict, refetch the cart and retry with its current version
                if (conflict.statusCode != 409) throw conflict
                val remoteCart = getRemoteCart()
                if (remoteCart.id != cartId) throw conflict
                // The retry reuses the same request with the refetched version; a second failure
                // reaches the caller.
                api.updateCart(
                    cartRequest = cartRequest.copyWith(remoteCart.cartVersion),
                    cartId = cartId
                )
            }
            // The reply both replaces the cached cart and is returned.
            Cart(result).also { cartFlow.value = it }
        }
    

    /**
     * An empty id when no cart is cached.
     */
    private fun getCartId() = cartFlow.value?.id ?: ""

    /**
     * Version 1 when no cart is cached.
     */
    private fun getCartVersion() = cartFlow.value?.cartVersion ?: 1
}
