/*
 * Maps each supported locale key to a raw HTML resource id for five legal and contact documents,
 * and resolves a culture string to one of those ids. The companion's create() fills five maps, one
 * per document. Each getter parses the culture with Culture.from and looks it up by country in its
 * map through getByCountry. When that lookup yields null, the getter falls back to the GB resource
 * for that document. The maps are built once per create() call and only read afterwards, so there
 * is no mutable state and no call order beyond creating an instance first.
 */
package com.vellavik.apps.consumables.localization

import com.vellavik.apps.consumables.R
import com.vellavik.apps.frameworks.services.utils.Culture
import com.vellavik.apps.frameworks.services.utils.LocaleKey
import com.vellavik.apps.frameworks.services.utils.getByCountry

/**
 * Holds one locale-to-resource map per document. The constructor is internal, so code outside the
 * module gets instances only through create(), while module code can still read the maps directly.
 * The suppression silences the lint rule against constructors with this many parameters.
 */
@Suppress("LongParameterList")
class HtmlResources internal constructor(
    internal val contact: Map<LocaleKey, Int>,
    internal val dataProtection: Map<LocaleKey, Int>,
    internal val imprint: Map<LocaleKey, Int>,
    internal val termsOfService: Map<LocaleKey, Int>,
    internal val termsOfUse: Map<LocaleKey, Int>,
) {
    companion object {

        /**
         * Runs inside with(LocaleKey.Companion) so that DE, Nl_BE and the rest resolve unqualified
         * as properties of the companion, including the BG and RU extension properties declared
         * next to this class. Each call builds fresh maps that share nothing with earlier
         * instances.
         */
        fun create() = with(LocaleKey.Companion) {
            // Countries without their own document reuse a neighbour's resource. For example, AD
            // points at the es file, FO at dk and SM at it, while De_LI and Fr_LI point at the
            // de_ch and fr_ch files and Fr_LU and Nl_LU at the fr_be and nl_be files. mapOf keeps
            // the last value when a key appears twice, so a repeated key silently replaces the
            // earlier entry instead of failing. A missing key is not an error, because the getters
            // fall back to GB.
            HtmlResources(
                contact = mapOf(
                    DE to R.raw.contact_de,
                    AT to R.raw.contact_at,
                    DK to R.raw.contact_dk,
                    FR to R.raw.contact_fr,
                    GB to R.raw.contact_gb,
                    IE to R.raw.contact_ie,
                    NL to R.raw.contact_nl,
                    SE to R.raw.contact_se,
                    Nl_BE to R.raw.contact_nl_be,
                    Fr_BE to R.raw.contact_fr_be,
                    IT to R.raw.contact_it,
                    SK to R.raw.contact_sk,
                    ES to R.raw.contact_es,
                    CZ to R.raw.contact_cz,
                    PT to R.raw.contact_pt,
                    PL to R.raw.contact_pl,
                    De_CH to R.raw.contact_de_ch,
                    Fr_CH to R.raw.contact_fr_ch,
                    AD to R.raw.contact_es,
                    De_LI to R.raw.contact_de_ch,
                    Fr_LI to R.raw.contact_fr_ch,
                    FO to R.raw.contact_dk,
                    Fr_LU to R.raw.contact_fr_be,
                    Nl_LU to R.raw.contact_nl_be,
                    SM to R.raw.contact_it,
                    FI to R.raw.contact_fi,
                    HU to R.raw.contact_hu,
                ),
                dataProtection = mapOf(
                    DE to R.raw.data_protection_de,
                    AT to R.raw.data_protection_at,
                    DK to R.raw.data_protection_dk,
                    FR to R.raw.data_protection_fr,
                    GB to R.raw.data_protection_gb,
                    IE to R.raw.data_protection_ie,
                    NL to R.raw.data_protection_nl,
                    SE to R.raw.data_protection_se,
                    Nl_BE to R.raw.data_protection_nl_be,
                    Fr_BE to R.raw.data_protection_fr_be,
                    IT to R.raw.data_protection_it,
                    SK to R.raw.data_protection_sk,
                    ES to R.raw.data_protection_es,
                    CZ to R.raw.data_protection_cz,
                    PT to R.raw.data_protection_pt,
                    PL to R.raw.data_protection_pl,
                    De_CH to R.raw.data_protection_de_ch,
                    Fr_CH to R.raw.data_protection_fr_ch,
                    AD to R.raw.data_protection_es,
                    De_LI to R.raw.data_protection_de_ch,
                    Fr_LI to R.raw.data_protection_fr_ch,
                    FO to R.raw.data_protection_dk,
                    Fr_LU to R.raw.data_protection_fr_be,
                    Nl_LU to R.raw.data_protection_nl_be,
                    SM to R.raw.data_protection_it,
                    FI to R.raw.data_protection_fi,
                    HU to R.raw.data_protection_hu,
                    RU to R.raw.data_protection_ru,
                ),
                imprint = mapOf(
                    DE to R.raw.imprint_de,
                    AT to R.raw.imprint_at,
                    DK to R.raw.imprint_dk,
                    FR to R.raw.imprint_fr,
                    GB to R.raw.imprint_gb,
                    IE to R.raw.imprint_ie,
                    NL to R.raw.imprint_nl,
                    SE to R.raw.imprint_se,
                    Nl_BE to R.raw.imprint_nl_be,
                    Fr_BE to R.raw.imprint_fr_be,
                    IT to R.raw.imprint_it,
                    SK to R.raw.imprint_sk,
                    ES to R.raw.imprint_es,
                    CZ to R.raw.imprint_cz,
                    PT to R.raw.imprint_pt,
                    PL to R.raw.imprint_pl,
                    De_CH to R.raw.imprint_de_ch,
                    Fr_CH to R.raw.imprint_fr_ch,
                    AD to R.raw.imprint_es,
                    De_LI to R.raw.imprint_de_ch,
                    Fr_LI to R.raw.imprint_fr_ch,
                    FO to R.raw.imprint_dk,
                    Fr_LU to R.raw.imprint_fr_be,
                    Nl_LU to R.raw.imprint_nl_be,
                    SM to R.raw.imprint_it,
                    FI to R.raw.imprint_fi,
                    HU to R.raw.imprint_hu,
                    BG to R.raw.imprint_bg,
                    RU to R.raw.imprint_ru,
                ),
                termsOfService = mapOf(
                    DE to R.raw.terms_of_service_de,
                    AT to R.raw.terms_of_service_at,
                    DK to R.raw.terms_of_service_dk,
                    FR to R.raw.terms_of_service_fr,
                    GB to R.raw.terms_of_service_gb,
                    IE to R.raw.terms_of_service_en_ie,
                    NL to R.raw.terms_of_service_nl,
                    SE to R.raw.terms_of_service_se,
                    Nl_BE to R.raw.terms_of_service_nl_be,
                    Fr_BE to R.raw.terms_of_service_fr_be,
                    IT to R.raw.terms_of_service_it,
                    SK to R.raw.terms_of_service_sk,
                    ES to R.raw.terms_of_service_es,
                    CZ to R.raw.terms_of_service_cz,
                    PT to R.raw.terms_of_service_pt,
                    PL to R.raw.terms_of_service_pl,
                    De_CH to R.raw.terms_of_service_de_ch,
                    Fr_CH to R.raw.terms_of_service_fr_ch,
                    AD to R.raw.terms_of_service_es,
                    De_LI to R.raw.terms_of_service_de_ch,
                    Fr_LI to R.raw.terms_of_service_fr_ch,
                    FO to R.raw.terms_of_service_dk,
                    Fr_LU to R.raw.terms_of_service_fr_be,
                    Nl_LU to R.raw.terms_of_service_nl_be,
                    SM to R.raw.terms_of_service_it,
                    FI to R.raw.terms_of_service_fi,
                    HU to R.raw.terms_of_service_hu,
                ),
                termsOfUse = mapOf(
                    DE to R.raw.terms_of_use_de,
                    AT to R.raw.terms_of_use_at,
                    DK to R.raw.terms_of_use_dk,
                    FR to R.raw.terms_of_use_fr,
                    GB to R.raw.terms_of_use_gb,
                    IE to R.raw.terms_of_use_en_ie,
                    NL to R.raw.terms_of_use_nl,
                    SE to R.raw.terms_of_use_se,
                    Nl_BE to R.raw.terms_of_use_nl_be,
                    Fr_BE to R.raw.terms_of_use_fr_be,
                    IT to R.raw.terms_of_use_it,
                    SK to R.raw.terms_of_use_sk,
                    ES to R.raw.terms_of_use_es,
                    CZ to R.raw.terms_of_use_cz,
                    PT to R.raw.terms_of_use_pt,
                    PL to R.raw.terms_of_use_pl,
                    De_CH to R.raw.terms_of_use_de_ch,
                    Fr_CH to R.raw.terms_of_use_fr_ch,
                    AD to R.raw.terms_of_use_es,
                    De_LI to R.raw.terms_of_use_de_ch,
                    Fr_LI to R.raw.terms_of_use_fr_ch,
                    FO to R.raw.terms_of_use_dk,
                    Fr_LU to R.raw.terms_of_use_fr_be,
                    Nl_LU to R.raw.terms_of_use_nl_be,
                    SM to R.raw.terms_of_use_it,
                    FI to R.raw.terms_of_use_fi,
                    HU to R.raw.terms_of_use_hu,
                ),
            )
        }
    }

    /**
     * Always returns an Int resource id, because the elvis operator replaces a null lookup. For
     * example, RU has no entry in contact (it appears only in dataProtection and imprint), so a
     * culture whose country is RU gets R.raw.contact_gb.
     */
    fun getContact(culture: String) =
        contact.getByCountry(Culture.from(culture)) ?: R.raw.contact_gb

    /**
     * Unlike the contact and both terms maps, this map has an RU entry, so a culture whose country
     * is RU gets its own data protection page here.
     */
    fun getDataProtection(culture: String) =
        dataProtection.getByCountry(Culture.from(culture)) ?: R.raw.data_protection_gb

    /**
     * The imprint map is the only one with a BG entry, so a BG culture gets its own imprint here
     * but the GB resource from every other getter.
     */
    fun getImprint(culture: String) =
        imprint.getByCountry(Culture.from(culture)) ?: R.raw.imprint_gb

    /**
     * For IE this map points at the en_ie file, as termsOfUse does. Neither terms map has BG or
     * RU, so those cultures receive the GB terms.
     */
    fun getTermsOfService(culture: String) =
        termsOfService.getByCountry(Culture.from(culture)) ?: R.raw.terms_of_service_gb

    /**
     * Has the same 27 keys as termsOfService. A country added to only one of the two maps would
     * get its own terms from that getter but the GB fallback from the other.
     */
    fun getTermsOfUse(culture: String) =
        termsOfUse.getByCountry(Culture.from(culture)) ?: R.raw.terms_of_use_gb
}
