/*
 * Fetches product data from the backend, either as a batch search by sales product numbers or as a
 * single product with or without its accessories. Both calls issue a GET on the injected client,
 * resolve the path via urlForBff with the config provider and decode the reply with body() into
 * the return type. The constructor defaults let the shared object below use
 * SharedAppConfigProvider and authenticatedClient.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.cart.ProductResponse
import com.vellavik.multiplatform.service.product.ProductContainerResponse
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

internal class DefaultAuthenticatedProductApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = authenticatedClient
) : AuthenticatedProductApi {
    override suspend fun searchForProducts(salesProductNumberList: List<String>, catalogLocale: String?): ProductContainerResponse = client.get {
        urlForBff(appConfigProvider, "/v1/products/search")
        // All numbers travel in one comma-joined parameter, so ["A", "B"] becomes
        // salesProductNumbers=A,B.
        parameter("salesProductNumbers", salesProductNumberList.joinToString(","))
        appendCatalogLocale(catalogLocale)
    }.body()

    override suspend fun getProduct(salesProductNumber: String, includeAccessories: Boolean, catalogLocale: String?): ProductResponse = client.get {
        urlForBff(appConfigProvider, "/v1/products/$salesProductNumber")
        parameter("includeAccessories", includeAccessories)
        appendCatalogLocale(catalogLocale)
    }.body()
}

/**
 * The one process-wide DefaultAuthenticatedProductApi, created on first access.
 */
object SharedAuthenticatedProductApi : AuthenticatedProductApi by DefaultAuthenticatedProductApi()
