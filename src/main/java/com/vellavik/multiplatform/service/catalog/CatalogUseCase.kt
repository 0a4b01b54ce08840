/*
 * Declares catalog lookups down a hierarchy: application categories, machine categories, machine
 * chapters, then chapter and supply details, each call taking an id from the level above.
 */
package com.vellavik.multiplatform.service.catalog

interface CatalogUseCase {
    suspend fun getMerchandiseId() : String
    @Throws(Exception::class)
    suspend fun getApplicationCategories(): List<CatalogItemCategory>
    @Throws(Exception::class)
    suspend fun getMachineCategories(applicationCategoryId:String): List<CatalogItemCategory>
    @Throws(Exception::class)
    suspend fun getMachineChapters(machineCategoryId:String): List<CatalogItemCategory>
    @Throws(Exception::class)
    suspend fun getMachineChapterDetail(machineChapterId:String): MachineChapterDetail
    @Throws(Exception::class)
    suspend fun getSupplyCategoryDetail(supplyCategoryId:String, machineChapterId:String): SupplyCategoryDetail
}
