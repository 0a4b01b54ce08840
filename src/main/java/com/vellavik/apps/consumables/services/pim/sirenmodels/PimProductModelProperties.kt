/*
 * Extends the locale-bearing PIM properties with product fields that Gson fills from the matching
 * JSON keys, and private setters stop other code from writing them.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

class PimProductModelProperties : PimProperties() {

    @SerializedName("applicationCategory")
    var applicationCategory: String? = null
        private set

    @SerializedName("compatibleProducts")
    var compatibleProducts: String? = null
        private set

    /**
     * The JSON key is the upper-case EAN, unlike the camel-case Kotlin name.
     */
    @SerializedName("EAN")
    var ean: String? = null
        private set

    /**
     * This field is non-null, so a missing key leaves it false rather than null.
     */
    @SerializedName("isActiveInSAP")
    var isActiveInSAP: Boolean = false
        private set

    @SerializedName("normalizedPrice")
    var normalizedPrice: Double? = null
        private set

    @SerializedName("priceWithTaxes")
    var priceWithTaxes: String? = null
        private set

    @SerializedName("priceWithoutTaxes")
    var priceWithoutTaxes: String? = null
        private set

    @SerializedName("productTypeName")
    var productTypeName: String? = null
        private set

    @SerializedName("salesProductNumber")
    var salesProductNumber: String? = null
        private set
}
