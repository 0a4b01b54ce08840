/*
 * Siren response whose properties carry a list of areas of use.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

class PimAreasOfUse : SirenResponse<PimAreasOfUseProperties>()
