package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

/**
 * The PIM service is structured as follows:
 *
 * PimRoot
 *   └- PimCatalog
 *      └- PimApplicationCategory
 *         └- PimMachineCategory
 *            └- PimMachineChapter
 *               ├- PimMachineModel
 *               ├- PimSupplyCategory
 *               └- PimSupplyModel
 *
 * - 'Root', 'Catalog' and 'ApplicationCategory' can be seen as containers of sub-entities.
 */
class PimCatalog : SirenResponse<PimProperties>() {

    /**
     * Each search URL is null when the catalog response does not offer that action.
     */
    val searchByProductNumberUrl get() = getAction("search-by-product-number")?.href
    val searchByFreeTextUrl get() = getAction("search-by-free-text")?.href
    val searchByEanUrl get() = getAction("search-by-ean")?.href

    /**
     * PimCatalog can have many 'ApplicationCategory's
     */
    val applicationCategories get() = getEntities(PimApplicationCategory::class.java)

}
