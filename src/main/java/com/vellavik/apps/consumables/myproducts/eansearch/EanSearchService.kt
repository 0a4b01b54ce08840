/*
 * Retrofit interface: the map's entries become the query parameters of a GET to /api, and the
 * Single emits the decoded list of results.
 */
package com.vellavik.apps.consumables.myproducts.eansearch

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Looks up a barcode (EAN) at the EAN search API; the query holds the account settings and the ean.
 */
interface EanSearchService {

    /**
     * The leading slash resolves /api against the base URL's host, replacing any path the base URL
     * has.
     */
    @GET("/api")
    fun searchForEAN(@QueryMap query: Map<String, String>): Single<List<EanSearchResult>>
}
