package com.vellavik.common.region

import com.vellavik.common.R
import java.util.Locale

// Expects "language-country"; anything that cannot be split that way yields Region.none().
internal fun Region(catalogLocale: String): Region.Selected =
    try {
        // Only the first two parts are used; input without a "-" fails at this[1] and lands in the
        // catch.
        with(catalogLocale.split("-")) {
            Region.Selected(country = this[1], language = this[0])
        }
    } catch (ignore: Throwable) {
        Region.none()
    }

fun List<Region.Raw>.containsCatalogLocale(selectedRegion: Region.Selected): Boolean {
    for (region in this) {
        if (region.catalogLocaleList.isNullOrEmpty()) continue
        for (valCatalogLocale in region.catalogLocaleList) {
            if (valCatalogLocale == selectedRegion.catalogLocale) {
                return true
            }
        }
    }
    return false
}

/**
 * A Raw entry matches if any of its catalog locales equals the selected one.
 */
fun List<Region>.isSelectable(region: Region.Selected): Boolean = this.any {
    when (it) {
        is Region.Raw -> it.catalogLocaleList.any { catalogLocale -> region.catalogLocale == catalogLocale }
        is Region.Selected -> region.catalogLocale == it.catalogLocale
    }
}

/**
 * Throws on an empty list, and on a first region whose languageList is empty.
 */
fun List<Region.Raw>.firstSelection() = first().firstSelection()

fun Region.firstSelection() =
    when (this) {
        is Region.Raw -> Region.Selected(
            country = country,
            language = languageList.first()
        )
        is Region.Selected -> this
    }

/**
 * Falls back to the first region when no country matches; throws if the list is empty.
 */
fun List<Region.Raw>.findByCountry(country: String) =
    this.firstOrNull { it.country == country } ?: this.first()

/**
 * Country is matched first, then language within it, each falling back to the first entry, so an
 * unmatched locale still yields a selection.
 */
fun List<Region.Raw>.findByLocale(locale: Locale = Locale.getDefault()): Region.Selected =
    findByCountry(locale.country).findByLanguage(locale.language)

fun Region.Raw.findByLanguage(language: String): Region.Selected =
    Region.Selected(
        country = this.country,
        language = languageList.firstOrNull { it == language } ?: languageList.first()
    )

/**
 * Matching ignores case ("DE" matches "de"); any unlisted code maps to English.
 */
fun String.getLanguageTitleRes() =
    when (lowercase()) {
        "sk" -> R.string.language_slovenian
        "pl" -> R.string.language_polish
        "hu" -> R.string.language_hungarian
        "sv" -> R.string.language_swedish
        "fi" -> R.string.language_finish
        "da" -> R.string.language_danish
        "pt" -> R.string.language_portuguese
        "cs" -> R.string.language_czech
        "de" -> R.string.language_german
        "nl" -> R.string.language_dutch
        "fr" -> R.string.language_french
        "it" -> R.string.language_italian
        "es" -> R.string.language_spanish
        else -> R.string.language_english
    }
