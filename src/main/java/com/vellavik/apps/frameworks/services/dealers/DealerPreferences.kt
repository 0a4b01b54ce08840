package com.vellavik.apps.frameworks.services.dealers

import com.vellavik.apps.frameworks.services.Country

interface DealerPreferences {

    /**
     * Clears the stored country choice.
     */
    fun removeSelectedCountry()

    var selectedCountryList: List<String>

    val availableCountryList: List<Country>
}
