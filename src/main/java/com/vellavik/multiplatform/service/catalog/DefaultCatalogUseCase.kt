/*
 * Implements the catalog use case by fetching from a CatalogApi and converting each response into
 * domain objects. List calls map every entry through CatalogItemCategory(response), so one entry
 * missing an id or title fails the whole call. Every call except getMerchandiseId goes to the api.
 */
package com.vellavik.multiplatform.service.catalog

import com.vellavik.multiplatform.network.CatalogApi
import com.vellavik.multiplatform.network.SharedCatalogApi

/**
 * The api defaults to SharedCatalogApi, so a different CatalogApi can be passed in.
 */
class DefaultCatalogUseCase(private val api: CatalogApi = SharedCatalogApi): CatalogUseCase {

    /**
     * Returns a fixed merchandise id.
     */
    override suspend fun getMerchandiseId(): String {
        return "49c2aaef-0153-11e6-808f-fc4dd43e4e5f"
    }

    override suspend fun getApplicationCategories(): List<CatalogItemCategory> {
        val catalog = api.getApplicationCategories()
        // map keeps the api's order and size, and an empty response gives an empty list.
        return catalog.map {
            CatalogItemCategory(it)
        }
    }

    override suspend fun getMachineCategories(applicationCategoryId: String): List<CatalogItemCategory> {
        val catalog = api.getMachineCategories(applicationCategoryId)
        return catalog.map {
            CatalogItemCategory(it)
        }
    }

    override suspend fun getMachineChapters(machineCategoryId: String): List<CatalogItemCategory> {
        val catalog = api.getMachineChapters(machineCategoryId)
        return catalog.map {
            CatalogItemCategory(it)
        }
    }

    override suspend fun getMachineChapterDetail(machineChapterId: String): MachineChapterDetail {
        val machine = api.getMachineChapterDetail(machineChapterId)
        return MachineChapterDetail(machine)
    }

    override suspend fun getSupplyCategoryDetail(
        supplyCategoryId: String,
        machineChapterId: String
    ): SupplyCategoryDetail {
        // Named arguments keep the two string ids from being swapped.
        val supply = api.getSupplyCategoryDetail(supplyCategoryId = supplyCategoryId, machineChapterId = machineChapterId)
        return SupplyCategoryDetail(supply)
    }
}
