/*
 * Siren response that carries scope-of-delivery properties and adds no members.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.vellavik.apps.consumables.services.siren.model.SirenResponse

class PimScopeOfDelivery : SirenResponse<PimScopeOfDeliveryProperties>()
