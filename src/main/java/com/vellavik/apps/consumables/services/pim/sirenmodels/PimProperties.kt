/*
 * Open base for PIM property payloads that supplies a Gson-mapped locale, which subclasses such as
 * the product properties inherit.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels

import com.google.gson.annotations.SerializedName

open class PimProperties {

    //**********************************
    // Attributes and their access
    //**********************************

    @SerializedName("locale")
    var locale: String? = null
        private set
}
