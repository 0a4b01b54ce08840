/*
 * Declares the suspend calls for the cart and checkout flow. Reading, creating and post-login
 * calls need no arguments. Calls that work on an existing cart take its cartId string, so callers
 * must already hold that id.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.cart.CartRequest
import com.vellavik.multiplatform.service.ecommerce.cart.CartResponse
import com.vellavik.multiplatform.service.ecommerce.cart.CartWarrantyResponse
import com.vellavik.multiplatform.service.ecommerce.cart.CartWithPaymentResponse
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodRequest
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodResponse
import com.vellavik.multiplatform.service.ecommerce.cart.ProductResponse
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionResponse

interface LenientCartApi {

    suspend fun getCart(): CartResponse

    suspend fun postLogin(): CartResponse

    suspend fun initializeCart(): CartResponse

    suspend fun updateCart(cartRequest: CartRequest, cartId: String): CartResponse

    suspend fun getShippingOptionList(cartId: String): List<ShippingOptionResponse>

    suspend fun getPaymentMethodList(cartId: String): List<PaymentMethodResponse>

    /**
     * This is the only cart call that returns CartWithPaymentResponse instead of a plain
     * CartResponse or a list.
     */
    suspend fun setPaymentMethod(cartId: String, paymentRequest: PaymentMethodRequest): CartWithPaymentResponse

    suspend fun confirmPayment(cartId: String): CartResponse

    /**
     * This call is keyed by article number rather than cart id, so it needs no cartId.
     */
    suspend fun getProduct(articleNumber: String): ProductResponse

    suspend fun getWarrantyEligibility(): CartWarrantyResponse

}
