package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

/**
 * Chapter holding three kinds of child entities, each fetched by its own class.
 */
class PimMachineChapter : SirenResponse<PimProperties>() {

    /**
     * PimMachineChapters can have child collection(s) of [PimMachineModel]s
     */
    val machineModels get() = getEntities(PimMachineModel::class.java)

    /**
     * PimMachineChapters can have child collection(s) of [PimSupplyCategory]s
     */
    val supplyCategories get() = getEntities(PimSupplyCategory::class.java)

    /**
     * PimMachineChapters can have child(s) of [PimSupplyModel]
     */
    val supplyModels get() = getEntities(PimSupplyModel::class.java)

    //**********************************
    // Attributes and their access
    //**********************************
    val imageUrl get() = getLink("icon")?.href

}
