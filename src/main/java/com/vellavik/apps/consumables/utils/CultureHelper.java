/*
 * Converts between culture strings of the form "language-COUNTRY" and their parts, and picks a
 * default country or language from the available ones. The pickers parse the country code out of
 * the culture, match it against the list, and fall back to the first entry when nothing matches.
 * An empty country list, or a chosen country with no languages, raises IllegalStateException.
 */
package com.vellavik.apps.consumables.utils;

import com.vellavik.apps.consumables.auth.VellavikCountry;

import java.util.List;
import java.util.Locale;

public class CultureHelper {

    /**
     * Lower- and upper-casing use Locale.US so the result does not depend on the device locale,
     * e.g. ("EN", "us") gives "en-US".
     */
    public static String convertToCultureString(String languageCode, String countryCode) {
        return languageCode.toLowerCase(Locale.US) + "-" + countryCode.toUpperCase(Locale.US);
    }

    /**
     * Compares the country code parsed from the culture exactly against each entry; for "de-AT"
     * with no AT entry, the first country in the list is returned.
     */
    public static VellavikCountry getDefaultCountry(String culture, List<VellavikCountry> availableCountries) {
        if (availableCountries.isEmpty()) throw new IllegalStateException("AvailableCountries should not be empty!");
        String countryCode = getCountryCodeFromCulture(culture);
        for (VellavikCountry country : availableCountries) {
            if (country.getCountryCode().equals(countryCode)) return country;
        }
        return availableCountries.get(0);
    }

    /**
     * For "fr-CH", the CH country is found and its language whose account locale equals "fr-CH" is
     * returned. Without a CH entry, the first country's first language is returned.
     */
    public static VellavikCountry.Language getDefaultLanguage(String culture, List<VellavikCountry> availableCountries) {
        if (availableCountries.isEmpty()) throw new IllegalStateException("AvailableCountries should not be empty!");
        VellavikCountry country = null;
        String countryCode = getCountryCodeFromCulture(culture);
        for (VellavikCountry availableCountry : availableCountries) {
            if (availableCountry.getCountryCode().equals(countryCode)) {
                country = availableCountry;
                for (VellavikCountry.Language lang : country.getLanguages()) {
                    if (lang.getAccountLocale().equals(culture)) return lang;
                }
                // Stops at the first matching country, so a miss on its languages falls back to
                // that country's first language rather than another country's.
                break;
            }
        }
        if (country == null) country = availableCountries.get(0);
        if (country.getLanguages().isEmpty()) throw new IllegalStateException("VellavikCountry should contain at least one language!");
        return country.getLanguages().get(0);
    }

    /**
     * Same lookup as the list overload, but for a country already chosen, returning its first
     * language when no account locale equals the culture.
     */
    public static VellavikCountry.Language getDefaultLanguage(String culture, VellavikCountry country) {
        if (country.getLanguages().isEmpty()) throw new IllegalStateException("VellavikCountry should contain at least one language!");
        for (VellavikCountry.Language lang : country.getLanguages()) {
            if (lang.getAccountLocale().equals(culture)) return lang;
        }
        return country.getLanguages().get(0);
    }

    public static String converToCultureString(Locale locale) {
        return convertToCultureString(locale.getLanguage(), locale.getCountry());
    }

    /**
     * Needs a hyphen: without one indexOf gives -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public static String getLanguageCodeFromCulture(String culture) {
        return culture.substring(0, culture.indexOf("-")).toLowerCase(Locale.US);
    }

    /**
     * Without a hyphen indexOf gives -1, so the whole string is taken, e.g. "en" becomes "EN".
     */
    public static String getCountryCodeFromCulture(String culture) {
        return culture.substring(culture.indexOf("-") + 1).toUpperCase(Locale.US);
    }

    /**
     * Both null and an empty string count as missing and yield the fallback.
     */
    public static String getDefaultCulture(String accountLocale, String fallbackValue) {
        if (accountLocale == null || accountLocale.isEmpty()) {
            return fallbackValue;
        }
        return accountLocale;
    }
}
