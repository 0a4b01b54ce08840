/*
 * Groups fixed version thresholds, part and material numbers for each device family, and
 * per-region social media links. A SocialApp lookup takes a catalog locale key such as "de-AT" and
 * returns that region's URL. When the key is missing from the map, it returns the shared fallback
 * entry instead.
 */
package com.vellavik.multiplatform

object Constants {

    object Ctc {
        // The lowest supported SW version of the Blue World module (SYS ID).
        const val SUPPORTED_BLUE_WORLD_SYS_VERSION: Int = 6

        // The lowest supported SW version of the Blue World module (BT).
        const val SUPPORTED_BLUE_WORLD_VERSION: Int = 5
    }

    object TdcTpc {
        /**
         * The firmware part number of the wrong TDC board setup.
         */
        const val WRONG_SETUP_FIRMWARE_PART_NUMBER: Int = 718594

        /**
         * The minimum version of the menu application
         * of the wrong configuration.
         */
        const val WRONG_SETUP_MINIMUM_APPLICATION_VERSION: Int = 5

        /**
         * The corrected software configuration number.
         */
        const val CORRECTED_SOFTWARE_CONFIG_NUMBER: Int = 10418870
        const val CORRECTED_SOFTWARE_CONFIG_VERSION: Int = 1
        /**
         * This is the same digits as WRONG_SETUP_FIRMWARE_PART_NUMBER, zero-padded to eight
         * characters and kept as a String so the leading zeros survive.
         */
        const val WRONG_SETUP_MATERIAL_NUMBER: String = "00718594"
    }

    object BatteryPack {
        /**
         * Material numbers are compared as text, so they must match character for character,
         * including their length.
         */
        const val CORRECT_SETUP_MATERIAL_NUMBER: String = "10657253"
        const val WRONG_SETUP_MATERIAL_NUMBER: String = "10651878"
        const val LOW_THRESHOLD = 15
    }

    object Csc {
        const val INCH_SUPPORT_MINIMUM_VERSION: Int = 7
    }

    interface SocialApp {
        /**
         * Keys are exact locale tags plus FALLBACK_REGION. Every implementation must include the
         * FALLBACK_REGION key, or a lookup for an unlisted locale throws.
         */
        val regionUrlMap: Map<String, String>

        fun getUrlByCatalogLocale(catalogLocale: String): String {
            // The match is exact and case-sensitive, so "de-de" or plain "de" fall back. For
            // example, Instagram with "de-DE" returns its fallback URL, while "da-DK" returns its
            // own entry. If the fallback key is absent, getValue throws NoSuchElementException.
            return regionUrlMap[catalogLocale] ?: regionUrlMap.getValue(FALLBACK_REGION)
        }

        /**
         * Several locales share one URL, for example de-AT, de-CH and de-DE. Locales that are not
         * listed, such as en-CA, get the fallback.
         */
        data object Facebook : SocialApp {
            override val regionUrlMap: Map<String, String> = mapOf(
                FALLBACK_REGION to "https://facebook.example/brand",
                "cs-CZ" to "https://facebook.example/brand.cz",
                "da-DK" to "https://facebook.example/brand.dk",
                "de-DE" to "https://facebook.example/brand.de",
                "de-AT" to "https://facebook.example/brand.de",
                "de-CH" to "https://facebook.example/brand.de",
                "en-IE" to "https://facebook.example/brand.ie",
                "en-GB" to "https://facebook.example/brand.gb",
                "en-US" to "https://facebook.example/brand.us",
                "es-ES" to "https://facebook.example/brand.es",
                "fi-FI" to "https://facebook.example/brand.fi",
                "fr-BE" to "https://facebook.example/brand.be",
                "fr-CA" to "https://facebook.example/brand.fr",
                "fr-CH" to "https://facebook.example/brand.fr",
                "fr-FR" to "https://facebook.example/brand.fr",
                "it-IT" to "https://facebook.example/brand.it",
                "lt-LT" to "https://facebook.example/brand.lt",
                "nl-BE" to "https://facebook.example/brand.be",
                "nl-NL" to "https://facebook.example/brand.nl",
                "pl-PL" to "https://facebook.example/brand.pl",
                "ru-RU" to "https://facebook.example/brand.ru",
                "sv-SE" to "https://facebook.example/brand.se",
            )
        }

        /**
         * Only two regions have their own entry here; every other locale resolves to the fallback
         * URL.
         */
        data object Instagram : SocialApp {
            override val regionUrlMap: Map<String, String> = mapOf(
                FALLBACK_REGION to "https://instagram.example/brand",
                "da-DK" to "https://instagram.example/brand_dk",
                "sv-SE" to "https://instagram.example/brand_se",
            )
        }

        /**
         * Many locales share entries here; for instance en-IE, fr-BE, fr-CH, hu-HU and sk-SK all
         * map to the same URL.
         */
        data object Youtube : SocialApp {
            override val regionUrlMap: Map<String, String> = mapOf(
                FALLBACK_REGION to "https://video.example/channel/main",
                "cs-CZ" to "https://video.example/user/brand-cz",
                "da-DK" to "https://video.example/user/brand-dk",
                "de-AT" to "https://video.example/user/brand-de",
                "de-CH" to "https://video.example/user/brand-de",
                "de-DE" to "https://video.example/user/brand-de",
                "en-CA" to "https://video.example/channel/ca",
                "en-GB" to "https://video.example/brand-gb",
                "en-IE" to "https://video.example/user/brand-intl",
                "en-US" to "https://video.example/user/brand-us",
                "es-ES" to "https://video.example/user/brand-es",
                "fi-FI" to "https://video.example/channel/fi",
                "fr-BE" to "https://video.example/user/brand-intl",
                "fr-CA" to "https://video.example/channel/ca",
                "fr-FR" to "https://video.example/user/brand-fr",
                "fr-CH" to "https://video.example/user/brand-intl",
                "hu-HU" to "https://video.example/user/brand-intl",
                "it-IT" to "https://video.example/user/brand-it",
                "nl-NL" to "https://video.example/user/brand-nl",
                "nl-BE" to "https://video.example/user/brand-be",
                "pl-PL" to "https://video.example/user/brand-pl",
                "pt-PT" to "https://video.example/channel/pt",
                "ru-RU" to "https://video.example/user/brand-ru",
                "sk-SK" to "https://video.example/user/brand-intl",
                "sv-SE" to "https://video.example/user/brand-se",
            )
        }

        /**
         * Because this companion is private, code outside the interface cannot name the fallback
         * key. Callers reach the fallback only by passing a locale that is not in the map.
         */
        private companion object {
            const val FALLBACK_REGION = "fallback"
        }
    }
}
