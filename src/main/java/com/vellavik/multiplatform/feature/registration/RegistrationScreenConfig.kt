/*
 * Holds the registration screen's locale and whether country selection is on, which it is by
 * default.
 */
package com.vellavik.multiplatform.feature.registration

data class RegistrationScreenConfig(
	val locale: String,
	val countrySelectionEnabled: Boolean = true,
)
