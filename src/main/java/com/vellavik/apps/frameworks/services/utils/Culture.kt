/*
 * Looks up per-locale values in maps keyed by LocaleKey, for a Culture parsed from strings such as
 * "de-DE". getByCulture returns the value of the first entry, in the map's iteration order, whose
 * key fully matches. getByCountry and getByLanguage try that first, then fall back to the first
 * entry that matches only the country or only the language. Keys lowercase the language and
 * uppercase the country before comparing, and Culture.from gives parsed cultures the same casing.
 */
package com.vellavik.apps.frameworks.services.utils

/**
 * A CountryKey fully matches every culture in its country, but a CultureKey needs both language
 * and country to match. When several keys match, the map's iteration order decides which value is
 * returned.
 */
fun <T> Map<LocaleKey, T>.getByCulture(culture: Culture): T? =
        entries.firstOrNull { (key) -> key.matches(culture) }?.value

/**
 * Example: for it-CH with keys De_CH then Fr_CH, no key fully matches, so the first country match,
 * De_CH, is returned.
 */
fun <T> Map<LocaleKey, T>.getByCountry(culture: Culture): T? =
        getByCulture(culture) ?: entries.firstOrNull { (key) -> key.matchesCountry(culture) }?.value

/**
 * A CountryKey never matches on language, so only CultureKey entries can serve this fallback. For
 * example, fr-CA gets the first of Fr_CH, Fr_LI, Fr_BE or Fr_LU in iteration order.
 */
fun <T> Map<LocaleKey, T>.getByLanguage(culture: Culture): T? =
        getByCulture(culture) ?: entries.firstOrNull { (key) -> key.matchesLanguage(culture) }?.value

private fun String.asLanguageCode(): String = lowercase()

private fun String.asCountryCode(): String = uppercase()

/**
 * A user culture such as "de-DE": a language and a country.
 */
data class Culture(val languageCode: String, val countryCode: String) {

    // Always joined with '-', even when the culture was parsed from "de_DE".
    val cultureString: String
        get() = "$languageCode-$countryCode"

    companion object {
        /**
         * Reads "de-DE" or "de_DE"; anything else throws IllegalArgumentException.
         */
        @JvmStatic
        fun from(culture: String): Culture {
            val parts = culture.split('-', '_')
            // Example: "DE_de" becomes Culture("de", "DE"). "de", "de-DE-x" and "de-" all throw,
            // because they don't split into exactly two non-blank parts.
            require(parts.size == 2 && parts.all { it.isNotBlank() }) { "Not a culture: \"$culture\"" }
            return Culture(parts[0].asLanguageCode(), parts[1].asCountryCode())
        }
    }
}

/**
 * Key of a per-locale value: a whole country, or one language in one country.
 */
sealed class LocaleKey {

    abstract fun matches(culture: Culture): Boolean

    abstract fun matchesCountry(culture: Culture): Boolean

    abstract fun matchesLanguage(culture: Culture): Boolean

    data class CountryKey(val country: String) : LocaleKey() {
        /**
         * Only the key's code is uppercased here, so a Culture built directly with a lowercase
         * country code never matches.
         */
        override fun matches(culture: Culture) = culture.countryCode == country.asCountryCode()
        /**
         * For a whole-country key, a country match is a full match.
         */
        override fun matchesCountry(culture: Culture) = matches(culture)
        override fun matchesLanguage(culture: Culture) = false
    }

    data class CultureKey(val language: String, val country: String) : LocaleKey() {
        override fun matches(culture: Culture) = matchesLanguage(culture) && matchesCountry(culture)
        override fun matchesCountry(culture: Culture) = culture.countryCode == country.asCountryCode()
        override fun matchesLanguage(culture: Culture) = culture.languageCode == language.asLanguageCode()
    }

    companion object {
        /**
         * Countries listed here are keyed as a whole. CH, LI, BE and LU are split by language, so
         * those countries need a language match under getByCulture.
         */
        val AD: LocaleKey = CountryKey("AD")
        val AT: LocaleKey = CountryKey("AT")
        val CZ: LocaleKey = CountryKey("CZ")
        val DE: LocaleKey = CountryKey("DE")
        val DK: LocaleKey = CountryKey("DK")
        val ES: LocaleKey = CountryKey("ES")
        val FI: LocaleKey = CountryKey("FI")
        val FO: LocaleKey = CountryKey("FO")
        val FR: LocaleKey = CountryKey("FR")
        val GB: LocaleKey = CountryKey("GB")
        val HU: LocaleKey = CountryKey("HU")
        val IE: LocaleKey = CountryKey("IE")
        val IT: LocaleKey = CountryKey("IT")
        val NL: LocaleKey = CountryKey("NL")
        val PL: LocaleKey = CountryKey("PL")
        val PT: LocaleKey = CountryKey("PT")
        val SE: LocaleKey = CountryKey("SE")
        val SK: LocaleKey = CountryKey("SK")
        val SM: LocaleKey = CountryKey("SM")
        val De_CH: LocaleKey = CultureKey("de", "CH")
        val Fr_CH: LocaleKey = CultureKey("fr", "CH")
        val De_LI: LocaleKey = CultureKey("de", "LI")
        val Fr_LI: LocaleKey = CultureKey("fr", "LI")
        val Fr_BE: LocaleKey = CultureKey("fr", "BE")
        val Nl_BE: LocaleKey = CultureKey("nl", "BE")
        val Fr_LU: LocaleKey = CultureKey("fr", "LU")
        val Nl_LU: LocaleKey = CultureKey("nl", "LU")
    }
}
