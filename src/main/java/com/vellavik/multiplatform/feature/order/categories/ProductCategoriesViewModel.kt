/*
 * Loads the application's product categories into observable subjects and exposes loading and
 * error state for a screen to bind to. Constructing the view model starts the first load, and
 * calling loadProductCategories again retries it.
 */
package com.vellavik.multiplatform.feature.order.categories

import com.vellavik.multiplatform.feature.ecommerce.catalog.CatalogErrorType
import com.vellavik.multiplatform.feature.ecommerce.catalog.getCatalogError
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.catalog.CatalogItemCategory
import com.vellavik.multiplatform.service.catalog.CatalogUseCase
import com.vellavik.multiplatform.service.catalog.SharedCatalogUseCase

public class ProductCategoriesViewModel(
    private val catalogUseCase: CatalogUseCase = SharedCatalogUseCase,
) : SharedViewModel(),
    HandlesLoading {
    override val loading: Subject<Boolean> = Subject(false)
    public val error: Subject<CatalogErrorType> = Subject(CatalogErrorType.None)
    public val productCategories: Subject<List<CatalogItemCategory>> = Subject(emptyList())

    /**
     * Fetching starts at construction, so observers get the list without calling anything first.
     */
    init {
        loadProductCategories()
    }

    public fun loadProductCategories() {
        // On success, error is reset to None so that a retry clears an earlier failure; if the
        // fetch throws, the assignment never runs, so the previous list stays and only error
        // changes.
        launch(
            block = {
                productCategories.value = catalogUseCase.getApplicationCategories()
                error.value = CatalogErrorType.None
            },
            onError = { error.value = getCatalogError(it) },
            loading = loading,
        )
    }
}
