/*
 * Declares catalog navigation calls that walk a hierarchy by id: application categories lead to
 * machine categories, those to machine chapters, and a chapter to its detail. Supply category
 * detail needs both its own id and the machine chapter id.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.catalog.CatalogItemCategoryResponse
import com.vellavik.multiplatform.service.catalog.MachineChapterDetailResponse
import com.vellavik.multiplatform.service.catalog.SupplyCategoryDetailResponse

interface CatalogApi {
    suspend fun getMachineChapters(
        machineCategoryId: String,
    ): List<CatalogItemCategoryResponse>
    suspend fun getMachineCategories(
        applicationCategoryId: String,
    ): List<CatalogItemCategoryResponse>
    suspend fun getApplicationCategories(): List<CatalogItemCategoryResponse>
    suspend fun getMachineChapterDetail(
        machineChapterId: String,
    ): MachineChapterDetailResponse
    suspend fun getSupplyCategoryDetail(
        supplyCategoryId: String,
        machineChapterId: String,
    ): SupplyCategoryDetailResponse
}
