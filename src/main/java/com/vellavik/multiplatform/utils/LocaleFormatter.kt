package com.vellavik.multiplatform.utils

import java.util.Locale

/**
 * A utility object for formatting locale strings.
 * This object provides a method to format a language and country code into a standardized locale string.
 */
object LocaleFormatter {
    /**
     * Formats the given language and country code into a standardized locale string.
     * The format will be: "[language]-[COUNTRY]", where the language is in lowercase and the country code is in uppercase.
     * For example:
     * - formatLocale("en", "US") will return "en-US".
     * - formatLocale("fr", "FR") will return "fr-FR".
     *
     * @param language The language code to be formatted.
     * @param country The country code to be formatted.
     * @return A formatted locale string.
     */
    fun formatLocale(language: String, country: String) = "${language.lowercase(Locale.ROOT)}-${country.uppercase(Locale.ROOT)}"
}
