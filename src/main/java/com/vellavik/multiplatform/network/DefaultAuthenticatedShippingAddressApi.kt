/*
 * Reads and saves shipping addresses through one BFF path, using GET to read them and a JSON POST
 * to save one. A private implementation takes its config provider and HTTP client from constructor
 * defaults. Callers reach it only through the SharedAuthenticatedShippingAddressApi object, which
 * delegates every call to a single instance.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressContainerResponse
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressRequest
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressResponse
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

private class DefaultAuthenticatedShippingAddressApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = authenticatedClient
) : AuthenticatedShippingAddressApi {

    /**
     * Sends a GET with no body; body() converts the reply to ShippingAddressContainerResponse, the
     * type taken from the declared return type.
     */
    override suspend fun getShippingAddress(): ShippingAddressContainerResponse {
        return client.get {
            urlForBff(appConfigProvider, "/v1/user/shippingAddresses")
        }.body()
    }

    override suspend fun saveShippingAddress(shippingAddressRequest: ShippingAddressRequest): ShippingAddressResponse {
        return client.post {
            urlForBff(appConfigProvider, "/v1/user/shippingAddresses")
            // The JSON content type lets Ktor content negotiation pick a JSON converter for the
            // request object given to setBody.
            contentType(ContentType.Application.Json)
            setBody(shippingAddressRequest)
        }.body()
    }
}

/**
 * The one process-wide DefaultAuthenticatedShippingAddressApi, created on first access.
 */
object SharedAuthenticatedShippingAddressApi : AuthenticatedShippingAddressApi by DefaultAuthenticatedShippingAddressApi()
