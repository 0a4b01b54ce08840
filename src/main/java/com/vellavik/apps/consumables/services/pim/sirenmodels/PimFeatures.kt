/*
 * Groups feature items as a Siren response with generic sub-entity properties, and exposes its
 * children requested as PimFeatureItem.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse
import com.vellavik.apps.consumables.services.siren.model.SubEntityProperties

class PimFeatures : SirenResponse<SubEntityProperties>() {

    val featureItems get() = getEntities(PimFeatureItem::class.java)
}
