/*
 * Fetches catalog data with Ktor GET requests along a chain of ids: application categories, then
 * machine categories, machine chapters, chapter detail and supply-category detail. Each method
 * builds its request the same way. It resolves a path through the config provider, adds the stored
 * session id, adds the catalog locale from settings, and adds any id as a path segment or query
 * parameter. Both storages are read on every call, so a changed session id or locale applies to
 * the next request.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.catalog.CatalogItemCategoryResponse
import com.vellavik.multiplatform.service.catalog.MachineChapterDetailResponse
import com.vellavik.multiplatform.service.catalog.SupplyCategoryDetailResponse
import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.SharedEcommerceSessionIdStorage
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Every constructor argument defaults to a shared instance, so SharedCatalogApi needs no
 * arguments. Other clients or storages can be passed in instead.
 */
private class DefaultCatalogApi(
    private val client: HttpClient = authenticatedLenientClient,
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val sessionIdStorage: EcommerceSessionIdStorage = SharedEcommerceSessionIdStorage,
) : CatalogApi {

    override suspend fun getApplicationCategories(): List<CatalogItemCategoryResponse> {
        // body() takes its target type from the function's declared return type, here a list of
        // CatalogItemCategoryResponse.
        return client.get {
            urlForBff(appConfigProvider, "/v1/catalog/application-categories")
            appendEcommerceAnonymousSessionIdHeader(sessionIdStorage.get())
            appendCatalogLocale(appSettingsStorage.get().catalogLocale)
        }.body()
    }

    override suspend fun getMachineCategories(
        applicationCategoryId: String
    ): List<CatalogItemCategoryResponse> {
        return client.get {
            urlForBff(appConfigProvider, "/v1/catalog/machine-categories")
            appendEcommerceAnonymousSessionIdHeader(sessionIdStorage.get())
            // The id returned by getApplicationCategories is sent here as a query parameter.
            parameter("applicationCategoryId", applicationCategoryId)
            appendCatalogLocale(appSettingsStorage.get().catalogLocale)
        }.body()
    }

    override suspend fun getMachineChapters(
        machineCategoryId: String
    ): List<CatalogItemCategoryResponse> {
        return client.get {
            urlForBff(appConfigProvider, "/v1/catalog/machine-chapters")
            appendEcommerceAnonymousSessionIdHeader(sessionIdStorage.get())
            parameter("machineCategoryId", machineCategoryId)
            appendCatalogLocale(appSettingsStorage.get().catalogLocale)
        }.body()
    }

    override suspend fun getMachineChapterDetail(
        machineChapterId: String
    ): MachineChapterDetailResponse {
        return client.get {
            // Unlike the list calls, the id goes in the URL path rather than a query parameter.
            urlForBff(appConfigProvider, "/v1/catalog/machine-chapter/${machineChapterId}")
            appendEcommerceAnonymousSessionIdHeader(sessionIdStorage.get())
            appendCatalogLocale(appSettingsStorage.get().catalogLocale)
        }.body()
    }

    override suspend fun getSupplyCategoryDetail(
        supplyCategoryId: String,
        machineChapterId: String,
    ): SupplyCategoryDetailResponse {
        return client.get {
            urlForBff(appConfigProvider, "/v1/catalog/supply-category/${supplyCategoryId}")
            appendEcommerceAnonymousSessionIdHeader(sessionIdStorage.get())
            // The supply category id sits in the path and the chapter id is a query parameter. One
            // supply category id can therefore be requested with different machineChapterId
            // values.
            parameter("machineChapterId", machineChapterId)
            appendCatalogLocale(appSettingsStorage.get().catalogLocale)
        }.body()
    }

}

/**
 * The one process-wide DefaultCatalogApi, created on first access.
 */
object SharedCatalogApi : CatalogApi by DefaultCatalogApi()
