package com.vellavik.apps.frameworks.services.utils

fun <T> Map<LocaleKey, T>.getByCulture(culture: Culture): T? =
        entries.firstOrNull { (key) -> key.matches(culture) }?.value

/**
 * Prefers an exact culture match, then any entry sharing the country; among several country
 * matches the map's iteration order decides.
 */
fun <T> Map<LocaleKey, T>.getByCountry(culture: Culture): T? =
        getByCulture(culture) ?: entries.firstOrNull { (key) -> key.matchesCountry(culture) }?.value

fun <T> Map<LocaleKey, T>.getByLanguage(culture: Culture): T? =
        getByCulture(culture) ?: entries.firstOrNull { (key) -> key.matchesLanguage(culture) }?.value

private fun String.asLanguageCode(): String = lowercase()

private fun String.asCountryCode(): String = uppercase()
