/*
 * Loads one product variant's machine chapter detail and exposes its machines, supply categories,
 * error kind and catalog locale as subjects. Construction starts the first load, and loadData can
 * run again to retry.
 */
package com.vellavik.multiplatform.feature.ecommerce.catalog

import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.catalog.CatalogItemCategory
import com.vellavik.multiplatform.service.catalog.CatalogUseCase
import com.vellavik.multiplatform.service.catalog.SharedCatalogUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

class ProductVariantDetailViewModel(
    private val productVariantId: String,
    private val catalogUseCase: CatalogUseCase = SharedCatalogUseCase,
    appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage
) : SharedViewModel(), HandlesLoading {

    /**
     * Starts true because init begins a load immediately.
     */
    override val loading = Subject(true)
    val error = Subject(CatalogErrorType.None)
    val products = Subject<List<CatalogItemCategory>>(listOf())
    val accessories = Subject<List<CatalogItemCategory>>(listOf())
    /**
     * Read once from settings at construction; nothing here updates it.
     */
    val catalogLocale = Subject(appSettingsStorage.getUnsafe().catalogLocale)

    init {
        loadData()
    }

    fun loadData() {
        launch({
            val machineChapterDetail = catalogUseCase.getMachineChapterDetail(productVariantId)
            products.value = machineChapterDetail.machines
            accessories.value = machineChapterDetail.supplyCategories
            // Clears an error left by an earlier failed run once a retry succeeds.
            error.value = CatalogErrorType.None
        }, {
            // On failure the lists keep their previous values; only the error kind changes.
            error.value = getCatalogError(it)
        }, loading = loading)
    }

}
