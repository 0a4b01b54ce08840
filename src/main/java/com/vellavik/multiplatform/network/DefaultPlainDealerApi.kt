/*
 * Sends the dealer lookups of PlainDealerApi as HTTP GET requests. Each call points the request at
 * a path through urlForBff with the config provider, adds its query parameters, and decodes the
 * reply body into a dealer response type. SharedPlainDealerApi forwards every call to one
 * default-built instance.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.dealer.DealerSearchResponse
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Both dependencies can be swapped through the constructor. By default the shared config provider
 * and plainClient are used.
 */
internal class DefaultPlainDealerApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = plainClient,
) : PlainDealerApi {

    override suspend fun getDealers(countryKeys: List<String>): DealerSearchResponse =
        client.get {
            urlForBff(appConfigProvider, "/v1/dealers")
            // appendAll adds one countryKeys entry per list element, so the keys DE and AT become
            // countryKeys=DE&countryKeys=AT in the query.
            url.parameters.appendAll(PARAM_COUNTRY_KEYS, countryKeys)
        }.body()

    override suspend fun getDealerById(
        dealerId: String,
        countryKeys: List<String>,
        useCase: String,
    ): DealerSearchResponse.DealerResponse =
        client.get {
            urlForBff(appConfigProvider, "/v1/dealers/$dealerId")
            url.parameters.appendAll(PARAM_COUNTRY_KEYS, countryKeys)
            parameter("useCase", useCase)
        }.body()

    override suspend fun searchDealers(
        query: String,
        countryKeys: List<String>,
        numberOfResults: Int,
        useCase: String,
    ): DealerSearchResponse =
        client.get {
            urlForBff(appConfigProvider, "/v1/dealers/search")
            url.parameters.appendAll(PARAM_COUNTRY_KEYS, countryKeys)
            parameter("query", query)
            // Ktor's parameter turns the Int into its decimal text, so 20 is sent as
            // numberOfResults=20.
            parameter("numberOfResults", numberOfResults)
            parameter("useCase", useCase)
        }.body()

}

/**
 * The one process-wide DefaultPlainDealerApi, created on first access.
 */
object SharedPlainDealerApi : PlainDealerApi by DefaultPlainDealerApi()
