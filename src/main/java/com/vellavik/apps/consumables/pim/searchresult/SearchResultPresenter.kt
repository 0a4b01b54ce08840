/*
 * Runs free-text product searches for the search screen and shows the results. onQueryChanged
 * sends queries longer than two characters to PimService.searchByFreeText on the IO scheduler.
 * parseSearchResult turns the response into SearchResultItems, which are stored in mResults on the
 * main scheduler. updateView then renders them. mResults and searchForFreeTextDisposable are the
 * shared state. Only one search is tracked at a time, and it is disposed when the view detaches or
 * a newer query arrives.
 */
package com.vellavik.apps.consumables.pim.searchresult

import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.TiBasePresenter
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimMachineModel
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSearchResult
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimSupplyModel
import com.vellavik.apps.frameworks.services.utils.isFalse
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * searchType is used as an ordinal into SEARCHTYPE, so 0 selects SUPPLYMODEL and 1 selects
 * MACHINE; any other value makes values()[searchType] throw during construction.
 */
class SearchResultPresenter(searchType: Int,
                            private val mPimService: PimService,
                            private val mIoScheduler: Scheduler,
                            private val mMainThreadScheduler: Scheduler) : TiBasePresenter<SearchResultView>() {


    /**
     * Null means there are no results to show, so updateView hides the result text; an empty list
     * still shows a count of 0.
     */
    private var mResults: List<SearchResultItem>? = null
    private val mSearchType: SEARCHTYPE

    var searchForFreeTextDisposable: Disposable? = null
        private set

    enum class SEARCHTYPE {
        SUPPLYMODEL,
        MACHINE
    }

    init {
        this.mSearchType = SEARCHTYPE.values()[searchType]
    }

    override fun onAttachView(view: SearchResultView) {
        super.onAttachView(view)
        updateView(view)
    }

    override fun onDetachView() {
        super.onDetachView()
        unsubscribeSearchForFreeText()
    }

    /**
     * Initiates searching for a given string via the PimService.
     * Tracks Disposable to be able to remove the observer if the View detaches.
     *
     * @param query A given string to perform a free text search for.
     */
    fun onQueryChanged(query: String?) {
        // Only three or more characters start a search; for example "ab", an empty string or null
        // go to the else branch, which clears the results.
        if (query != null && query.length > 2) {
            viewOrThrow.showLoadingIndicator(true)
            // The previous search is disposed first so a slower, older response cannot overwrite
            // the results of this newer query.
            unsubscribeSearchForFreeText()
            searchForFreeTextDisposable = mPimService
                    .searchByFreeText(query)
                    .map { searchResult -> parseSearchResult(searchResult) }
                    .subscribeOn(mIoScheduler)
                    .observeOn(mMainThreadScheduler)
                    .subscribe({ items ->
                        mResults = items
                        sendToView { view -> updateView(view) }
                    }, { throwable ->
                        Timber.d(throwable)
                        // On failure mResults keeps its previous value, so the view stops the
                        // loading indicator and shows the last successful results again.
                        updateView(viewOrThrow)
                    })
        } else {
            unsubscribeSearchForFreeText()
            mResults = null
            updateView(viewOrThrow)
        }
    }

    fun onSearchResultClicked(result: SearchResultItem) {
        viewOrThrow.handleSearchResult(result)
    }

    /**
     * Extract SearchResultItems from a PimSearchResult.
     * @param searchResult The PimSearchResult received from the PIM server.
     * @return A list of SearchResultItems
     */
    private fun parseSearchResult(searchResult: PimSearchResult): List<SearchResultItem> {
        val items = ArrayList<SearchResultItem>()

        // The search type decides which list of the response is parsed; the other list is ignored.
        val entities = if (mSearchType == SEARCHTYPE.SUPPLYMODEL) searchResult.models else searchResult.machineModels

        // Parse the entities retrieved from the server.
        entities.forEach { entity ->
            val entityProperties = entity.properties
            var item: SearchResultItem? = null
            // A machine with neither a chapter link nor a substitute link is treated as unusable
            // and produces no item.
            val isUselessMachine = entity is PimMachineModel
                    && entity.machineChapterLink.isNullOrEmpty()
                    && entity.substituteLink.isNullOrEmpty()

            // Entities that match neither branch, including unusable machines, leave item null and
            // are skipped below.
            if (entity is PimMachineModel && !isUselessMachine) {
                item = SearchResultItem(SearchResultItem.ITEMTYPE.MACHINE,
                        entity.selfLinkHref,
                        entity.title,
                        entityProperties?.salesProductNumber,
                        entityProperties?.productTypeName,
                        entity.imageUrl)
            } else if (entity is PimSupplyModel) {
                item = SearchResultItem(SearchResultItem.ITEMTYPE.SUPPLYMODEL,
                        entity.selfLinkHref,
                        entity.title,
                        entityProperties?.salesProductNumber,
                        entityProperties?.productTypeName,
                        entity.imageUrl)
            }

            if (item != null) {
                items.add(item)
            }
        }
        return items
    }

    /**
     * Simple helper to remove the current Disposable.
     */
    private fun unsubscribeSearchForFreeText() {
        if (searchForFreeTextDisposable?.isDisposed.isFalse) {
            searchForFreeTextDisposable?.dispose()
            // The reference is cleared together with the dispose call, so a later check finds no
            // pending search.
            searchForFreeTextDisposable = null
        }
    }

    /**
     * Always stops the loading indicator first; for example, three results show the plural text
     * with the count 3, while null hides the text.
     */
    internal fun updateView(view: SearchResultView) {
        // stop ProgressBar
        view.showLoadingIndicator(false)

        // update list
        view.setResults(mResults)
        if (mResults != null) {
            view.showResultText(R.plurals.search_results_text, mResults!!.size)
        } else {
            view.hideResultText()
        }
    }

}
