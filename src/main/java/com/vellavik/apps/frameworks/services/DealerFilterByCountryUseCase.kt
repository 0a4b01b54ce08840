/*
 * Reads and stores the dealer-search country selection in DealerPreferences, falling back to the
 * region of the user's catalog locale. The stored list holds the selected country's code first and
 * its neighbours after it, so the first entry recovers the selection.
 */
package com.vellavik.apps.frameworks.services

import com.vellavik.apps.frameworks.services.dealers.DealerPreferences
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import kotlinx.coroutines.rx2.rxSingle

class DealerFilterByCountryUseCase (
        private val dealerPreferences: DealerPreferences,
        private val appSettingsStorage: AppSettingsStorage
){

    fun getAvailableCountryList(): List<Country> {
        return dealerPreferences.availableCountryList
    }

    fun findAvailableCountry(countryCode: String): Country? =
        getAvailableCountryList().firstOrNull { it.code == countryCode }


    fun getUserCountryCode(): String {
        // Blocks the calling thread until the settings are read, and expects a language-region
        // locale: "de-AT" gives "AT".
        val locale = rxSingle { appSettingsStorage.get().catalogLocale }.blockingGet()
        return locale.split("-")[1]
    }

    fun getSelectedWithNeighborsCountryList(): List<String> =
            dealerPreferences.selectedCountryList


    fun getSelectedCountryCode(): String? = getSelectedWithNeighborsCountryList().firstOrNull()

    fun getSelectedCountryCodeWithFallback(): String = getSelectedCountryCode() ?: getUserCountryCode()

    fun setSelectedCountry(selectedCountry: Country) {
        dealerPreferences.selectedCountryList = selectedCountry.createCountryWithNeighborsList()
    }

    fun removeSelectedCountry() {
        dealerPreferences.removeSelectedCountry()
    }

}
