/*
 * Forwards each catalog query unchanged to one privately held DefaultCatalogUseCase, so all
 * callers of this object share that single instance and any state it keeps. No logic is added
 * here; results and exceptions come straight from the delegate.
 */
package com.vellavik.multiplatform.service.catalog

/**
 * Shared entry point to the catalog use case, callable from Swift as
 * `SharedCatalogUseCase.shared`. Every call is forwarded to a [DefaultCatalogUseCase].
 */
public object SharedCatalogUseCase : CatalogUseCase {

    /**
     * Created once, when the object is first initialized, and reused for every call.
     */
    private val delegate = DefaultCatalogUseCase()

    override suspend fun getMerchandiseId(): String = delegate.getMerchandiseId()

    override suspend fun getApplicationCategories(): List<CatalogItemCategory> =
        delegate.getApplicationCategories()

    override suspend fun getMachineCategories(applicationCategoryId: String): List<CatalogItemCategory> =
        delegate.getMachineCategories(applicationCategoryId)

    override suspend fun getMachineChapters(machineCategoryId: String): List<CatalogItemCategory> =
        delegate.getMachineChapters(machineCategoryId)

    override suspend fun getMachineChapterDetail(machineChapterId: String): MachineChapterDetail =
        delegate.getMachineChapterDetail(machineChapterId)

    /**
     * Both ids are Strings, so swapping their order would still compile.
     */
    override suspend fun getSupplyCategoryDetail(supplyCategoryId: String, machineChapterId: String): SupplyCategoryDetail =
        delegate.getSupplyCategoryDetail(supplyCategoryId, machineChapterId)
}
