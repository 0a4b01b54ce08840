/*
 * Models a market as a country with its languages (Raw) or with one chosen language (Selected),
 * and converts between the two. Both forms derive catalog locale strings through LocaleFormatter,
 * and every match here compares those strings for equality. The list extensions pick a Selected
 * from Raw lists, falling back to the first region and first language when nothing matches, so
 * they need non-empty lists.
 */
package com.vellavik.common.region

import com.vellavik.common.R
import java.util.Locale
import android.content.Context
import com.vellavik.multiplatform.utils.LocaleFormatter
import kotlinx.serialization.Serializable

// Expects "language-country"; anything that cannot be split that way yields Region.none().
internal fun Region(catalogLocale: String): Region.Selected =
    try {
        // Segments after the second are ignored, so "de-DE" gives country DE and language de,
        // while a bare "de" fails on this[1] and lands in the catch.
        with(catalogLocale.split("-")) {
            Region.Selected(country = this[1], language = this[0])
        }
    } catch (ignore: Throwable) {
        Region.none()
    }

/**
 * Stops at the first matching catalog locale; an empty receiver, or one whose regions have no
 * locales, returns false.
 */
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
 * Accepts a mix of Raw and Selected entries: a Raw matches if any of its languages gives the
 * selected catalog locale, and a Selected matches only an equal one. An empty list returns false.
 */
fun List<Region>.isSelectable(region: Region.Selected): Boolean = this.any {
    when (it) {
        is Region.Raw -> it.catalogLocaleList.any { catalogLocale -> region.catalogLocale == catalogLocale }
        is Region.Selected -> region.catalogLocale == it.catalogLocale
    }
}

/**
 * Throws NoSuchElementException on an empty list; otherwise it takes the first region's first,
 * most important, language.
 */
fun List<Region.Raw>.firstSelection() = first().firstSelection()

/**
 * A Raw with an empty languageList throws here; a Selected is returned unchanged.
 */
fun Region.firstSelection() =
    when (this) {
        is Region.Raw -> Region.Selected(
            country = country,
            language = languageList.first()
        )
        is Region.Selected -> this
    }

/**
 * Falls back to the first region when no country matches, so it throws only on an empty list.
 * Where two entries share a country, such as belgiumNL and belgiumFR, the one listed first wins.
 */
fun List<Region.Raw>.findByCountry(country: String) =
    this.firstOrNull { it.country == country } ?: this.first()

/**
 * With locale fr_BE and a list of belgiumNL then belgiumFR, this gives Selected(BE, fr); with
 * ja_JP and no JP entry, it gives the first region with its first language.
 */
fun List<Region.Raw>.findByLocale(locale: Locale = Locale.getDefault()): Region.Selected =
    findByCountry(locale.country).findByLanguage(locale.language)

/**
 * Keeps the Raw's country and uses the requested language only if that country lists it, otherwise
 * its first language; throws if languageList is empty.
 */
fun Region.Raw.findByLanguage(language: String): Region.Selected =
    Region.Selected(
        country = this.country,
        language = languageList.firstOrNull { it == language } ?: languageList.first()
    )

/**
 * Case-insensitive on the code; any code not listed, including "en", maps to the English title.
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

/**
 * Only Raw and Selected extend this, so a when over a Region needs no else branch.
 */
@Serializable
sealed class Region {
    abstract val country: String // ISO 3166-1 alpha-2, like "DE"

    // A country with all of its languages.
    @Serializable
    data class Raw(
        override val country: String,
        val languageList: List<String>, // ISO 639-1, like "de". More important languages first.
    ) : Region() {
        // One catalog locale per language, like "de-DE", in the order of languageList.
        val catalogLocaleList: List<String> = languageList.map {
            LocaleFormatter.formatLocale(it, country)
        }

        /**
         * Keyed on the first catalog locale only, so for a country listed twice, such as belgiumNL
         * and belgiumFR, the first language decides the title. Any locale not listed throws
         * IllegalStateException, and an empty languageList makes first() throw
         * NoSuchElementException.
         */
        val countryTitleRes: Int
            get() = when(catalogLocaleList.first()) {
                "de-DE" -> R.string.country_germany
                "it-IT" -> R.string.country_italy
                "en-US" -> R.string.country_united_states
                "de-AT" -> R.string.country_austria
                "da-DK" -> R.string.country_denmark
                "fr-FR" -> R.string.country_france
                "en-IE" -> R.string.country_ireland
                "nl-NL" -> R.string.country_the_netherlands
                "sv-SE" -> R.string.country_sweden
                "nl-BE" -> R.string.country_belgium_nl
                "fr-BE" -> R.string.country_belgium_fr
                "pt-PT" -> R.string.country_portugal
                "sk-SK" -> R.string.country_slovak_republic
                "es-ES" -> R.string.country_spain
                "cs-CZ" -> R.string.country_czech
                "en-GB" -> R.string.country_united_kingdom
                "pl-PL" -> R.string.country_poland
                "de-CH" -> R.string.country_switzerland_de
                "fr-CH" -> R.string.country_switzerland_fr
                "en-CA" -> R.string.country_canada
                "fr-CA" -> R.string.country_canada
                "es-AD" -> R.string.country_andorra
                "de-LI" -> R.string.country_liechtenstein
                "da-FO" -> R.string.country_faroe_islands
                "nl-LU" -> R.string.country_luxembourg_nl
                "fr-LU" -> R.string.country_luxembourg_fr
                "it-SM" -> R.string.country_san_marino
                "fi-FI" -> R.string.country_finland
                "hu-HU" -> R.string.country_hungary
                else -> throw IllegalStateException("Catalog language \"${catalogLocaleList.first()}\" not supported")
            }
    }

    // A country with a single chosen language.
    @Serializable
    data class Selected(
        override val country: String,
        val language: String, // ISO 639-1, like "de".
    ) : Region() {
        /**
         * Computed once when the object is built; isSelectable, containsCatalogLocale and
         * isRegionValid all compare this string.
         */
        val catalogLocale: String = LocaleFormatter.formatLocale(language, country)
    }

    companion object {
        fun none() = Selected("", "")
        /**
         * Takes the first of the configuration's locales, the user's top preference, without
         * checking it against any region list.
         */
        fun byPhoneLocale(context: Context): Selected {
            val locale = context.resources.configuration.locales[0]
            return Selected(country = locale.country, language = locale.language)
        }

        /**
         * Each factory builds a new Raw. Since Raw is a data class, two results are equal when
         * country and languageList match in order, and allowed lists are filtered by that
         * equality.
         */
        fun unitedKingdom() = Raw(country = "GB", languageList = listOf("en"))
        fun unitedStates() = Raw(country = "US", languageList = listOf("en"))
        fun canada() = Raw(country = "CA", languageList = listOf("en", "fr"))

        fun germany() = Raw(country = "DE", languageList = listOf("de"))
        fun austria() = Raw(country = "AT", languageList = listOf("de"))

        fun denmark() = Raw(country = "DK", languageList = listOf("da"))

        fun france() = Raw(country = "FR", languageList = listOf("fr"))

        fun ireland() = Raw(country = "IE", languageList = listOf("en"))

        fun theNetherlands() = Raw(country = "NL", languageList = listOf("nl"))

        fun sweden() = Raw(country = "SE", languageList = listOf("sv"))

        fun belgiumNL() = Raw(country = "BE", languageList = listOf("nl", "fr"))
        fun belgiumFR() = Raw(country = "BE", languageList = listOf("fr", "nl"))

        fun italy() = Raw(country = "IT", languageList = listOf("it"))

        fun slovakRepublic() = Raw(country = "SK", languageList = listOf("sk"))

        fun spain() = Raw(country = "ES", languageList = listOf("es"))

        fun czechRepublic() = Raw(country = "CZ", languageList = listOf("cs"))

        fun portugal() = Raw(country = "PT", languageList = listOf("pt"))

        fun poland() = Raw(country = "PL", languageList = listOf("pl"))

        fun switzerlandDE() = Raw(country = "CH", languageList = listOf("de", "fr"))
        fun switzerlandFR() = Raw(country = "CH", languageList = listOf("fr", "de"))

        fun andorra() = Raw(country = "AD", languageList = listOf("es"))

        fun liechtenstein() = Raw(country = "LI", languageList = listOf("de", "fr"))

        fun faroeIslands() = Raw(country = "FO", languageList = listOf("da"))

        fun luxembourgFR() = Raw(country = "LU", languageList = listOf("fr", "nl"))
        fun luxembourgNL() = Raw(country = "LU", languageList = listOf("nl", "fr"))

        fun sanMarino() = Raw(country = "SM", languageList = listOf("it"))

        fun finland() = Raw(country = "FI", languageList = listOf("fi"))

        fun hungary() = Raw(country = "HU", languageList = listOf("hu"))
    }
}
