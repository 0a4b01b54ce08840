/*
 * Defines the two dropdown variants; each pairs the entries to show with the callback that
 * receives the entry the user picks.
 */
package com.vellavik.common.ecommerce.compose

import com.vellavik.multiplatform.service.auth.register.title.Title

sealed interface EcommerceDropdownStyle {
    data class Country(val countryList: List<String>, val onCountrySelected: (String) -> Unit) : EcommerceDropdownStyle
    data class Salutation(val titleList: List<Title>, val onSalutationSelected: (Title) -> Unit) : EcommerceDropdownStyle
}
