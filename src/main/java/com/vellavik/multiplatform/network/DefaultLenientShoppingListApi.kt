/*
 * Wraps three shopping-list calls to backend endpoints behind the LenientShoppingListApi
 * interface: initialize and fetch take no arguments, while update posts a JSON body to an
 * id-specific path. Each call builds its request in the same way. The builder, config provider and
 * endpoint path go to urlForBff, the stored anonymous session id is added as a header, and the
 * catalog locale from app settings is appended. The response is then read as a
 * ShoppingListResponse.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.SharedEcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListRequest
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListResponse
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
 * Each dependency defaults to a shared singleton, and other instances can be passed in.
 */
internal class DefaultLenientShoppingListApi(
    private val client: HttpClient = authenticatedLenientClient,
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val ecommerceSessionIdStorage: EcommerceSessionIdStorage = SharedEcommerceSessionIdStorage,
) : LenientShoppingListApi {

    override suspend fun initializeShoppingList(): ShoppingListResponse =
        client.post {
            urlForBff(this, appConfigProvider, "/v1/shoppinglists/initialize")
            // The session id is read from storage inside the builder, so each request carries the
            // value stored when it is built.
            appendEcommerceAnonymousSessionIdHeader(
                this,
                ecommerceOciAnonymousSessionId = ecommerceSessionIdStorage.get()
            )
            // The locale is also read on every call rather than cached, so a settings change
            // applies to the next request.
            appendCatalogLocale(this, appSettingsStorage.get().catalogLocale)
        }.body()

    override suspend fun getShoppingList(): ShoppingListResponse =
        client.get {
            urlForBff(this, appConfigProvider, "/v1/shoppinglists")
            appendEcommerceAnonymousSessionIdHeader(
                this,
                ecommerceOciAnonymousSessionId = ecommerceSessionIdStorage.get()
            )
            appendCatalogLocale(this, appSettingsStorage.get().catalogLocale)
        }.body()

    override suspend fun updateShoppingList(
        shoppingListRequest: ShoppingListRequest,
        shoppingListId: String
    ): ShoppingListResponse {
        val httpResponse = client.post {
            // The id is put into the path as given; for example, "abc" gives
            // "/v1/shoppinglists/abc".
            urlForBff(this, appConfigProvider, "/v1/shoppinglists/$shoppingListId")

            appendCatalogLocale(this, appSettingsStorage.get().catalogLocale)
            appendEcommerceAnonymousSessionIdHeader(
                this,
                ecommerceOciAnonymousSessionId = ecommerceSessionIdStorage.get()
            )
            // Declaring JSON before setBody tells the client to send the request object as JSON.
            contentType(ContentType.Application.Json)
            setBody(shoppingListRequest)
        }
        return httpResponse.body()
    }
}

/**
 * The shared instance the use cases default to; each one built forwards to one DefaultLenientShoppingListApi.
 */
class SharedLenientShoppingListApi : LenientShoppingListApi by DefaultLenientShoppingListApi()
