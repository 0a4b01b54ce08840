/*
 * Subscribes to the newsletter by posting a JSON NewsletterRequest to the BFF, using the lenient
 * authenticated client by default. SharedLenientNewsletterApi is a class, not an object, so
 * delegation to the private implementation is set up anew for every instance created.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.NewsletterRequest
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Here the client is the first constructor parameter, the reverse of the other implementations, so
 * any positional arguments must follow this order.
 */
private class DefaultLenientNewsletterApi(
    private val client: HttpClient = authenticatedLenientClient,
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider
) : LenientNewsletterApi {

    override suspend fun subscribeToNewsLetter(request: NewsletterRequest) {
        // The trailing body<Unit>() reads the reply as Unit, so nothing is mapped to a model and
        // the method returns nothing.
        client.post {
            urlForBff(appConfigProvider, "/v1/user/newsletter")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }
}

/**
 * The shared instance the use cases default to; each one built forwards to one DefaultLenientNewsletterApi.
 */
class SharedLenientNewsletterApi : LenientNewsletterApi by DefaultLenientNewsletterApi()
