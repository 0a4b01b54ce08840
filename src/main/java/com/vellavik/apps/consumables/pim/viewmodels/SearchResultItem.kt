/*
 * Holds one search hit, tagged by ITEMTYPE as either a supply model or a machine.
 */
package com.vellavik.apps.consumables.pim.viewmodels

class SearchResultItem constructor(
    val type: ITEMTYPE,
    val url: String?,
    val productName: String?,
    val salesProductNumber: String?,
    val productTypeName: String?,
    val imageUrl: String?
) {
    enum class ITEMTYPE {
        SUPPLYMODEL,
        MACHINE
    }
}
