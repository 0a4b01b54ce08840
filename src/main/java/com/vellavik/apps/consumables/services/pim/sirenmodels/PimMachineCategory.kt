package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

/**
 * Machine category; its children are machine chapters, returned as "machines".
 */
class PimMachineCategory : SirenResponse<PimProperties>() {
    /**
     * PimMachineCategory can have child entities of [PimMachineChapter]
     */
    val machines get() = getEntities(PimMachineChapter::class.java)

}
