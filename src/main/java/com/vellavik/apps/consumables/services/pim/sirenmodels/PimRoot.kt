package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse
import com.vellavik.apps.consumables.services.siren.model.SubEntityProperties

/**
 * PIM service uses this structure
 *
 * - PimRoot
 *   |- PimCatalog
 *      |- PimApplicationCategory
 *         |- PimMachineCategory
 *            |- PimMachineChapter
 *               |- PimMachineModel
 *               |- PimSupplyCategory
 *               |- PimSupplyModel
 *
 * 'Root', 'Catalog' and 'ApplicationCategory' can be seen as container of sub entities.
 *
 */
class PimRoot : SirenResponse<SubEntityProperties>() {

    /**
     * PimRoot can have many 'Catalog's
     */
    val catalogs get() = getEntities(PimCatalog::class.java)

}
