package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

/**
 * Application category entity whose properties hold only the locale.
 */
class PimApplicationCategory : SirenResponse<PimProperties>() {
    /**
     * Href of the "icon" link of this application category
     */
    val imageUrl get() = getLink("icon")?.href

    /**
     * PimApplicationCategory can have child entities of [PimMachineCategory]
     */
    val machineCategories get() = getEntities(PimMachineCategory::class.java)

}
