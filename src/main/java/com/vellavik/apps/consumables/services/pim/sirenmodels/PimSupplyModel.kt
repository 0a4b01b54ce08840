/*
 * Supply model type that SupplyModel responses map to; it reuses PimProductModel unchanged.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

class PimSupplyModel : PimProductModel()
