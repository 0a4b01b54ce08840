/*
 * Feature entry whose imageUrl is the href of its icon link, if it has one.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

class PimFeatureItem : SirenResponse<PimFeatureItemProperties>() {

    val imageUrl get() = getLink("icon")?.href
}
