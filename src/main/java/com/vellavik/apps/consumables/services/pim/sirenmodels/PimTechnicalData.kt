/*
 * Siren response typed to carry technical data properties; it adds no members.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

class PimTechnicalData : SirenResponse<PimTechnicalDataProperties>()
