/*
 * Siren supply category that exposes its icon link, its child categories and its supply models.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

class PimSupplyCategory : SirenResponse<PimProperties>() {

    val imageUrl: String? get() {
        // imageUrl is null whenever getLink returns null for "icon".
        val iconLink = getLink("icon")
        return iconLink?.href
    }

    val supplyCategories: List<PimSupplyCategory>
        get() = getEntities(PimSupplyCategory::class.java)

    val supplyModels: List<PimSupplyModel>
        get() = getEntities(PimSupplyModel::class.java)
}
