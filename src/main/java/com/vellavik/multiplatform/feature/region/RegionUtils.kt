/*
 * Builds a tag such as "en-US" from the device's first configured locale. It reads the
 * configuration through AndroidDependencies' context provider.
 */
package com.vellavik.multiplatform.feature.region

import com.vellavik.multiplatform.AndroidDependencies

object RegionUtils {

	fun getPhoneLocale(): String {
		val configuration = AndroidDependencies.contextProvider.context.resources.configuration
		val country = configuration.locales[0].country
		val lang = configuration.locales[0].language
		return createCatalogLocale(country, lang)
	}

	/**
	 * Arguments come country first; ("us", "EN") gives "en-US", with the language lowercased and
	 * the country uppercased.
	 */
	fun createCatalogLocale(country: String, language: String): String {
		return "${language.lowercase()}-${country.uppercase()}"
	}
}
