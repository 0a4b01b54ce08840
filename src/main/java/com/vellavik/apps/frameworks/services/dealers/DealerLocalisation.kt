/*
 * Maps a country code to the string resource of that country's name, ignoring case, and throws for
 * any code outside the fixed list. For Belgium, Switzerland and Luxembourg the device language
 * decides: French picks the French name, and every other language picks the other name.
 */
package com.vellavik.apps.frameworks.services.dealers

import androidx.annotation.StringRes
import com.vellavik.apps.frameworks.services.R
import java.util.Locale

/**
 * Names of the dealer search's countries: a country code ("DE") to its name's string resource.
 * Countries with two languages take the one the device speaks, else the first.
 */
class DealerLocalisation {

    /**
     * Returns a resource id, not text; the caller resolves it. An unlisted code, such as a
     * three-letter one, throws IllegalArgumentException.
     */
    @StringRes
    fun getLocalizedCountryId(countryCode: String): Int {
        // Only the language is compared, so French in any region counts. The locale is read on
        // each call, so a language change applies at once.
        val french = Locale.getDefault().language == Locale.FRENCH.language
        // Locale.US keeps the uppercasing independent of the device locale; for example, "de"
        // becomes "DE" and gives the Germany name.
        return when (countryCode.uppercase(Locale.US)) {
            "AD" -> R.string.country_andorra
            "AT" -> R.string.country_austria
            "BE" -> if (french) R.string.country_belgium_fr else R.string.country_belgium_nl
            "CA" -> R.string.country_canada
            "CH" -> if (french) R.string.country_switzerland_fr else R.string.country_switzerland_de
            "CZ" -> R.string.country_czech
            "DE" -> R.string.country_germany
            "DK" -> R.string.country_denmark
            "ES" -> R.string.country_spain
            "FI" -> R.string.country_finland
            "FO" -> R.string.country_faroe_islands
            "FR" -> R.string.country_france
            "GB" -> R.string.country_united_kingdom
            "HU" -> R.string.country_hungary
            "IE" -> R.string.country_ireland
            "IT" -> R.string.country_italy
            "LI" -> R.string.country_liechtenstein
            "LU" -> if (french) R.string.country_luxembourg_fr else R.string.country_luxembourg_nl
            "NL" -> R.string.country_the_netherlands
            "PL" -> R.string.country_poland
            "PT" -> R.string.country_portugal
            "SE" -> R.string.country_sweden
            "SK" -> R.string.country_slovak_republic
            "SM" -> R.string.country_san_marino
            "US" -> R.string.country_united_states
            else -> throw IllegalArgumentException("No dealer search country $countryCode")
        }
    }
}
