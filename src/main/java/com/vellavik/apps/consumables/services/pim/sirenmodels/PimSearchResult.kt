/*
 * Siren search result that exposes its nested entities as lists of product, machine and supply
 * models.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

class PimSearchResult : SirenResponse<PimSearchResultProperties>() {

    /**
     * These getters are not cached; each access calls getEntities again.
     */
    val models: List<PimProductModel>
        get() = getEntities(PimProductModel::class.java)

    val machineModels: List<PimMachineModel>
        get() = getEntities(PimMachineModel::class.java)

    val supplyModels: List<PimSupplyModel>
        get() = getEntities(PimSupplyModel::class.java)
}
