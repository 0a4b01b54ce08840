/*
 * Sends every cart, shipping, payment, product and warranty call to backend endpoints whose paths
 * start with "/v1" through a single HttpClient, and decodes each reply into the declared response
 * type. Each request is built the same way: urlForBff sets the address from the AppConfig
 * provider, then the current ecommerce session id and the catalog locale from the app settings are
 * attached. The storages are read inside the request builder, so each call picks up their values
 * at send time. Calls share no mutable state, so any order works as far as this class goes.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.SharedEcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.cart.CartRequest
import com.vellavik.multiplatform.service.ecommerce.cart.CartResponse
import com.vellavik.multiplatform.service.ecommerce.cart.CartWarrantyResponse
import com.vellavik.multiplatform.service.ecommerce.cart.CartWithPaymentResponse
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodRequest
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentMethodResponse
import com.vellavik.multiplatform.service.ecommerce.cart.ProductResponse
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionResponse
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Every constructor dependency has a default, so a no-argument instance uses the shared config,
 * settings and session-id singletons and the client from getAuthenticatedLenientClient; tests can
 * pass their own instead.
 */
@Suppress("TooManyFunctions")
internal class DefaultLenientCartApi(
    private val client: HttpClient = getAuthenticatedLenientClient(),
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val sessionIdStorage: EcommerceSessionIdStorage = SharedEcommerceSessionIdStorage
) : LenientCartApi {
    // region Cart
    override suspend fun initializeCart(): CartResponse {
        // Sent as a POST with no body; the server gets only the path, the session id and the
        // locale.
        return client.post {
            urlForBff(appConfigProvider, "/v1/carts/initialize")
            // Because this read happens inside the builder lambda, a session id stored after this
            // object was created still reaches the next request.
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    /**
     * Takes no arguments, so what the server does after login can only depend on the request
     * headers and the client's setup.
     */
    override suspend fun postLogin(): CartResponse {
        return client.post {
            urlForBff(appConfigProvider, "/v1/carts/post-login")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    override suspend fun getCart(): CartResponse {
        return client.get {
            // No cart id appears in this path, unlike updateCart.
            urlForBff(appConfigProvider, "/v1/carts/")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    /**
     * The cartId string is placed as-is into the path, for example "abc" gives "/v1/carts/abc".
     */
    override suspend fun updateCart(cartRequest: CartRequest, cartId: String): CartResponse {
        return client.post {
            urlForBff(appConfigProvider, "/v1/carts/$cartId")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
            // Ktor content negotiation uses this content type to choose the serializer that
            // setBody applies to cartRequest.
            contentType(ContentType.Application.Json)
            setBody(cartRequest)
        }.body()
    }

    /**
     * body() decodes the reply as a JSON array into the list type this method returns.
     */
    override suspend fun getShippingOptionList(cartId: String): List<ShippingOptionResponse> {
        return client.get {
            urlForBff(appConfigProvider, "/v1/shippingMethods/$cartId")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    override suspend fun getPaymentMethodList(cartId: String): List<PaymentMethodResponse> {
        return client.get {
            urlForBff(appConfigProvider, "/v1/paymentMethods/$cartId")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    /**
     * articleNumber becomes the last path segment, as cartId does in the other calls.
     */
    override suspend fun getProduct(articleNumber: String): ProductResponse {
        return client.get {
            urlForBff(appConfigProvider, "/v1/products/$articleNumber")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    /**
     * Like getCart, this carries no cart id in the path.
     */
    override suspend fun getWarrantyEligibility(): CartWarrantyResponse {
        return client.get {
            urlForBff(appConfigProvider, "/v1/carts/warranty")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }

    override suspend fun setPaymentMethod(
        cartId: String,
        paymentRequest: PaymentMethodRequest
    ): CartWithPaymentResponse {
        return client.post {
            urlForBff(appConfigProvider, "/v1/carts/$cartId/payments")
            // Here the content type is set before the headers. Inside the builder, the order of
            // these calls does not change the request, as long as they all run before it is sent.
            contentType(ContentType.Application.Json)
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
            setBody(paymentRequest)
        }.body()
    }

    /**
     * Posts with no body and decodes a CartResponse, not the CartWithPaymentResponse that
     * setPaymentMethod returns.
     */
    override suspend fun confirmPayment(cartId: String): CartResponse {
        return client.post {
            urlForBff(appConfigProvider, "/v1/carts/$cartId/payments/confirm")
            appendEcommerceAnonymousSessionIdHeader(sessionId = sessionIdStorage.get())
            val appSettings = appSettingsStorage.get()
            appendCatalogLocale(catalogLocale = appSettings.catalogLocale)
        }.body()
    }
    // endregion
}

/**
 * The shared instance the use cases default to; each one built forwards to one DefaultLenientCartApi.
 */
class SharedLenientCartApi : LenientCartApi by DefaultLenientCartApi()
