package com.vellavik.apps.consumables.services.pim

import com.vellavik.apps.consumables.services.pim.sirenmodels.PimApplicationCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimCatalog
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineChapter
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProperties
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimRoot
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSearchResult
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyModel
import com.vellavik.apps.consumables.services.siren.model.SirenResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Defines in PimVellavikService all methods which are allowed to access the PIM API.
 */
interface PimVellavikService {

    /**
     * Fetches the PimRoot for the given url.
     *
     * @param url The root url of the PIM API.
     *
     * @return The PimRoot for the given parameters
     */
    @GET
    fun getPimRoot(@Url url: String): Observable<PimRoot>

    /**
     * Fetches the PimCatalog for the given url.
     *
     * @param url The url to the desired PimCatalog
     *
     * @return The PimCatalog for the given parameters
     */
    @GET
    fun getCatalog(@Url url: String): Observable<PimCatalog>

    /**
     * Fetches the PimMachineCategory for the given url.
     *
     * @param url the url to the desired PimMachineCategory
     *
     * @return The PimMachineCategory for the given parameters
     */
    @GET
    fun getMachineCategory(@Url url: String): Observable<PimMachineCategory>

    /**
     * Fetches the PimApplicationCategory for the given url.
     *
     * @param url the url to the desired PimApplicationCategory.
     *
     * @return The PimApplicationCategory for the given parameters
     */
    @GET
    fun getApplicationCategory(@Url url: String): Observable<PimApplicationCategory>

    /**
     * Fetches the PimMachineModel for the given url and parameters.
     *
     * @param url The url to the desired PimMachineModel.
     *
     * @return The PimMachineModel for the given parameters
     */
    @GET
    fun getMachineModel(@Url url: String): Observable<PimMachineModel>

    /**
     * Fetches the PimMachineChapter for the given url.
     *
     * @param url The url to the desired PimMachineChapter.
     *
     * @return The PimMachineChapter for the given parameters
     */
    @GET
    fun getMachineChapter(@Url url: String): Single<PimMachineChapter>

    /**
     * Fetches the PimSupplyCategory for the given url and parameters.
     *
     * @param url The url to the desired PimSupplyCategory.
     *
     * @return The PimSupplyCategory for the given parameters
     */
    @GET
    fun getSupplyCategory(@Url url: String): Single<PimSupplyCategory>

    /**
     * Fetches the PimSupplyModel for the given url.
     *
     * @param url The url to the desired PimSupplyModel.
     *
     * @return The PimSupplyModel for the given parameters
     */
    @GET
    fun getSupplyModel(@Url url: String): Observable<PimSupplyModel>

    /**
     * Fetches a PimSearchResult for the given url and query.
     *
     * @param url The url for the API endpoint
     * @param ean The value for the query parameter
     */
    @GET
    fun searchByEAN(
        @Url url: String,
        @Query("query") ean: String
    ): Observable<PimSearchResult>

    /**
     * Fetches a PimSearchResult for the given url and query.
     *
     * @param url The url for the API endpoint
     * @param query The value for the query parameter
     */
    @GET
    fun searchBySalesProductNumber(
        @Url url: String,
        @Query("query") query: String
    ): Observable<PimSearchResult>

    /**
     * Fetches a PimSearchResult for the given url and query.
     *
     * @param url The url for the API endpoint
     * @param query The value for the query parameter
     */
    @GET
    fun searchByFreeText(
        @Url url: String,
        @Query("query") query: String
    ): Observable<PimSearchResult>

    /**
     * Fetches any Siren resource in its generic form; callers cast it to a concrete model with
     * castSirenToClass.
     */
    @GET
    fun getSiren(@Url url: String): Single<SirenResponse<PimProperties>>
}
