package com.vellavik.apps.frameworks.services.dealers

import com.vellavik.apps.frameworks.services.Country

interface DealerPreferences {

    /**
     * Clears the stored country choice.
     */
    fun removeSelectedCountry()

    var selectedCountryList: List<String>

    val availableCountryList: List<Country>

    /**
     * Service filter name to the dealers' service codes it stands for.
     */
    val servicesMapping: Map<String, List<String>>

    var selectedServiceList: List<String>

    fun removeSelectedServices()

    /**
     * Branch filter name to the dealers' branch codes it stands for.
     */
    val branchesMapping: Map<String, List<String>>

    var selectedBranchList: List<String>

    fun removeSelectedBranches()
}
