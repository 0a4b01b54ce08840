/*
 * Retrofit interface for dealer search and single-dealer reads; each Single sends its request when
 * subscribed.
 */
package com.vellavik.apps.frameworks.services.dealers

import com.vellavik.apps.frameworks.services.dealers.models.DealerSearchResponse
import com.vellavik.apps.frameworks.services.dealers.models.VellavikDealer
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The order API's dealer directory. Countries are comma-separated country codes.
 */
interface VellavikDealerService {

    @GET("dealers")
    fun searchDealers(
        @Query("query") query: String,
        @Query("countries") countries: String,
        @Query("limit") limit: Int
    ): Single<DealerSearchResponse>

    /**
     * Retrofit leaves a null countries out of the URL, so DealerService's id-list and sync reads
     * ask without a country filter.
     */
    @GET("dealers/{accountKey}")
    fun getDealer(
        @Path("accountKey") accountKey: String,
        @Query("countries") countries: String?
    ): Single<VellavikDealer>
}
