/*
 * Wraps the PIM calls of vellavikPimService in Rx streams that start from baseUrl, pick the
 * catalog matching a language and then follow the links that catalog and its models carry. Most
 * lookups go through getCatalog and then call one of the catalog's search URLs or a model's self
 * link. The URL and query checks are chained in front of each request, so a blank input is
 * rejected before any request is made. Sales product number searches are sanitized, sent in
 * batches and folded into one map keyed by the sanitized number, which the single-number search
 * and the substitution lookup read back. The overloads without a language read it from god, so
 * they need god set in the constructor.
 */
package com.vellavik.apps.consumables.services.pim

import com.vellavik.apps.consumables.services.pim.sirenmodels.PimApplicationCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimCatalog
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineCategory
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineChapter
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimProductModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSearchResult
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyCategory
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.multiplatform.utils.Sanitization

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * networkScheduler defaults to Schedulers.io() and is handed to withScheduler on the streams
 * below. god may stay null only if the overloads without catalogLanguage are never called.
 */
class PimService @JvmOverloads constructor(
    private val baseUrl: String,
    private val vellavikPimService: PimVellavikService,
    private val networkScheduler: Scheduler = Schedulers.io(),
    private val god: God? = null
) {

    companion object {
        private const val QUERY_BLANK_ERROR_MESSAGE = "Query must not be blank!"
        private const val URL_BLANK_ERROR_MESSAGE = "Url must not be blank!"
    }

    /**
     * Keeps every catalog of the root whose locale equals the one PimRegion derives from
     * catalogLanguage, so it can emit none, one or several. Each match is then fetched in full
     * through its self link, and a match without a self link throws on the !!.
     */
    private fun getCatalog(catalogLanguage: String): Observable<PimCatalog> {
        return vellavikPimService.getPimRoot(baseUrl)
            .flatMapIterable { it.catalogs }
            .filter { it.properties?.locale == PimRegion(catalogLanguage).catalogLanguage }
            .flatMap { pimCatalog ->
                vellavikPimService.getCatalog(pimCatalog.selfLinkHref!!)
            }.withScheduler(networkScheduler)
    }

    /**
     * With no matching catalog the list is empty rather than an error.
     */
    fun getApplicationCategories(catalogLanguage: String): Single<List<PimApplicationCategory>> {
        return getCatalog(catalogLanguage)
            .flatMapIterable { it.applicationCategories }
            .toList()
            .withScheduler(networkScheduler)
    }

    fun getMachineChapter(url: String): Single<PimMachineChapter> {
        return url.isNotBlank().ensure { URL_BLANK_ERROR_MESSAGE }
            .andThen(vellavikPimService.getMachineChapter(url))
            .withScheduler(networkScheduler)
    }

    /**
     * Fetches the application category, then loads every machine category it lists through that
     * category's self link. Because flatMap merges the requests, the list order may not follow the
     * order in the application category.
     */
    fun getMachineCategories(url: String): Single<List<PimMachineCategory>> {
        return url.isNotBlank().ensure { URL_BLANK_ERROR_MESSAGE }
            .andThen(vellavikPimService.getApplicationCategory(url))
            .flatMapIterable { it.machineCategories }
            .flatMap { pimMachineCategory ->
                vellavikPimService.getMachineCategory(pimMachineCategory.selfLinkHref!!)
            }.toList()
            .withScheduler(networkScheduler)
    }

    /**
     * The runtime type picks the request: a PimMachineModel is reloaded as a machine model, and
     * anything else as a supply model. The map to PimProductModel widens both branches to one
     * type.
     */
    private fun getPimProductModel(productModel: PimProductModel): Observable<PimProductModel> {
        return (!productModel.selfLinkHref.isNullOrBlank())
            .ensure { URL_BLANK_ERROR_MESSAGE }
            .andThen(
                if (productModel is PimMachineModel) {
                    vellavikPimService.getMachineModel(productModel.selfLinkHref!!).map<PimProductModel> { it }
                } else {
                    vellavikPimService.getSupplyModel(productModel.selfLinkHref!!).map<PimProductModel> { it }
                }
            ).withScheduler(networkScheduler)
    }

    /**
     * Nulls from the search stay null. Each found model is reloaded through its self link, and if
     * that reload fails the search's own model is kept, so one bad link does not fail the whole
     * map.
     */
    fun getProductModelsBySalesProductNumbers(salesProductNumbers: Set<String>, catalogLanguage: String): Single<Map<String, PimProductModel?>> {
        return searchBySalesProductNumbers(salesProductNumbers, catalogLanguage)
            .flatMapObservable<Pair<String, PimProductModel?>> { result ->
                Observable.merge(
                    result.map<String, PimProductModel?, Observable<Pair<String, PimProductModel?>>> { (key, value) ->
                        if (value != null) {
                            getPimProductModel(value).onErrorReturnItem(value).map { key to it }
                        } else {
                            Observable.just(key to value)
                        }
                    }
                )
            }.toMap({ it.first }, { it.second })
            .withScheduler(networkScheduler)
    }

    /**
     * Follows substituteLink from model to model until one has none. For a chain A to B to C
     * called with A's URL, A links on, so the call recurses with B and predecessor A. B then
     * recurses with C and A, and C has no link, so the result is Substitute(A, C). If A has no
     * link, the result is Substitute(A, null).
     */
    fun getProductModelSubstituted(url: String, predecessor: PimProductModel? = null): Single<Substitute<PimProductModel>> {
        return (url.isNotBlank())
            .ensure { "The siren Url must not be blank!" }
            .andThen(vellavikPimService.getSiren(url))
            .castSirenToClass(PimProductModel::class.java)
            .flatMap { model ->
                when ((model.substituteLink ?: "").isNotEmpty()) {
                    // Passes the first model of the chain on as the predecessor argument, so the
                    // result is built from the model of the first call; each level forwards its
                    // own predecessor parameter, or this model when it has none.
                    true -> getProductModelSubstituted(model.substituteLink ?: "", predecessor ?: model)
                    false -> Single.just(
                        Substitute(
                            predecessor ?: model,
                            if (predecessor == null) {
                                null
                            } else {
                                model
                            }
                        )
                    )
                }
            }.withScheduler(networkScheduler)
    }

    fun getMachineModelSubstituted(url: String): Single<Substitute<PimMachineModel>> {
        return getProductModelSubstituted(url).map {
            it.map {
                it?.castOrThrow(PimMachineModel::class.java)
            }
        }
    }

    fun getMachineModelSubstitutedBySalesProductNumber(
        productNumber: String,
        catalogLanguage: String
    ): Single<Substitute<PimMachineModel>> {
        // Any failure of the search, including an empty result, becomes ProductNotFoundException.
        // The found model serves as the predecessor directly, so it is not reloaded, and with no
        // substitute link it is wrapped alone.
        return searchBySalesProductNumber(productNumber, catalogLanguage)
            .firstOrError()
            .onErrorResumeNext {
                Single.error(ProductNotFoundException(productNumber))
            }
            .flatMap { productModel ->
                when ((productModel.substituteLink ?: "").isNotEmpty()) {
                    true -> getProductModelSubstituted(productModel.substituteLink ?: "", productModel)
                    false -> Single.just(Substitute(productModel))
                }
            }
            .map {
                // The lambda takes a nullable model, so an absent successor passes through the ?.
                // as null.
                it.map {
                    it?.castOrThrow(PimMachineModel::class.java)
                }
            }
            .withScheduler(networkScheduler)
    }

    fun getSupplyCategory(url: String): Single<PimSupplyCategory> {
        return url.isNotBlank().ensure { URL_BLANK_ERROR_MESSAGE }
            .andThen(vellavikPimService.getSupplyCategory(url))
            .withScheduler(networkScheduler)
    }

    /**
     * Runs the EAN search once for each catalog getCatalog emits. Results from several matching
     * catalogs are merged, and nothing is emitted when no catalog matches.
     */
    fun searchByEAN(query: String, catalogLanguage: String): Observable<PimSearchResult> {
        return query.isNotBlank().ensure { QUERY_BLANK_ERROR_MESSAGE }
            .andThen(getCatalog(catalogLanguage))
            .flatMap { pimCatalog ->
                vellavikPimService.searchByEAN(
                    pimCatalog.searchByEanUrl!!,
                    query
                )
            }.withScheduler(networkScheduler)
    }

    /**
     * Behaves like searchByEAN, but against the catalog's free-text search URL.
     */
    fun searchByFreeText(query: String, catalogLanguage: String): Observable<PimSearchResult> {
        return query.isNotBlank().ensure { QUERY_BLANK_ERROR_MESSAGE }
            .andThen(getCatalog(catalogLanguage))
            .flatMap { pimCatalog ->
                vellavikPimService.searchByFreeText(
                    pimCatalog.searchByFreeTextUrl!!,
                    query
                )
            }.withScheduler(networkScheduler)
    }

    fun searchBySalesProductNumber(salesProductNumber: String, catalogLanguage: String): Observable<PimProductModel> {
        return searchBySalesProductNumbers(setOf(salesProductNumber), catalogLanguage)
            .flatMapObservable {
                // The map from searchBySalesProductNumbers is keyed by sanitized numbers, so
                // looking up the raw input would miss whenever sanitizing changes it.
                val s = Sanitization.sanitizeSalesProductNumber(salesProductNumber)
                if (it[s] != null) {
                    // A key can map to null when the search returned no matching model, so only
                    // a non-null value counts as a hit.
                    Observable.just(it[s]!!)
                } else {
                    Observable.empty()
                }
            }
    }

    /**
     * An empty set passes the blank check and yields an empty map. Only the first matching catalog
     * is used. If none matches, or any step before the batches fails, the error is logged and an
     * empty map is returned.
     */
    fun searchBySalesProductNumbers(
        salesProductNumbers: Set<String>,
        catalogLanguage: String
    ): Single<Map<String, PimProductModel?>> {
        // slice(10) groups the sanitized numbers into lists, and each list is sent as one request.
        // reduce adds each batch's map to the accumulated one, and a later batch overwrites any
        // key an earlier one already set.
        return salesProductNumbers.all { it.isNotBlank() }
            .ensure { "All SalesProductNumber must not be blank!" }
            .andThen(getCatalog(catalogLanguage))
            .firstOrError()
            .flatMapObservable { pimCatalog ->
                Observable.merge(
                    salesProductNumbers
                        .map { Sanitization.sanitizeSalesProductNumber(it) }
                        .slice(10)
                        .map { searchBySalesProductNumber(pimCatalog, it) }
                )
            }
            .reduce(mapOf<String, PimProductModel?>()) { map, item -> map + item }
            .doOnError { Timber.e(it, "Error while fetchin SPNs") }
            .onErrorReturn { mapOf() }
    }

    /**
     * Sends the batch as one comma-joined request. Each sanitized number maps to the first
     * returned model whose sanitized salesProductNumber equals it, or to null if none does. A
     * failed batch is logged and completes empty, so its numbers are absent from the final map
     * instead of mapped to null.
     */
    private fun searchBySalesProductNumber(
        pimCatalog: PimCatalog,
        spns: List<String>
    ): Observable<Map<String, PimProductModel?>> {
        return vellavikPimService.searchBySalesProductNumber(
            pimCatalog.searchByProductNumberUrl!!,
            spns.joinToString(",")
        ).withScheduler(networkScheduler)
            .map { result ->
                spns.map { s ->
                    s to result.models.firstOrNull { model ->
                        model.properties?.salesProductNumber?.let { Sanitization.sanitizeSalesProductNumber(it) } == s
                    }
                }.toMap()
            }
            .doOnError { Timber.e(it, "Error while fetchin SPN chunck") }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * The forms the older screens and services call: the catalog of the PIM culture stored at
     * login (God), as the older PimService read it.
     */
    private val pimCulture: String get() = god!!.pimCulture

    /**
     * These overloads read god!!.pimCulture on each call, so they throw a NullPointerException
     * when god was left null.
     */
    fun getApplicationCategories(): Single<List<PimApplicationCategory>> = getApplicationCategories(pimCulture)

    fun getMachineModelSubstitutedBySalesProductNumber(productNumber: String): Single<Substitute<PimMachineModel>> =
        getMachineModelSubstitutedBySalesProductNumber(productNumber, pimCulture)

    fun searchByEAN(query: String): Observable<PimSearchResult> = searchByEAN(query, pimCulture)

    fun searchByFreeText(query: String): Observable<PimSearchResult> = searchByFreeText(query, pimCulture)

    fun searchBySalesProductNumber(salesProductNumber: String): Observable<PimProductModel> =
        searchBySalesProductNumber(salesProductNumber, pimCulture)

    fun searchBySalesProductNumbers(salesProductNumbers: Set<String>): Single<Map<String, PimProductModel?>> =
        searchBySalesProductNumbers(salesProductNumbers, pimCulture)
}
