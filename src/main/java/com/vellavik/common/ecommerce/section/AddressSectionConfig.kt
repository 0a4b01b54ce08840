/*
 * Carries the street, zip, city and country field states, the selectable regions and one
 * text-change callback per field, plus an action for starting an address search.
 */
package com.vellavik.common.ecommerce.section

import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.region.Region

data class AddressSectionConfig(
    val streetInputFieldState: CommonInputFieldState,
    val zipInputFieldState: CommonInputFieldState,
    val cityInputFieldState: CommonInputFieldState,
    val countryInputFieldState: CommonInputFieldState,
    val actionInTitle: Boolean,
    val availableRegions: List<Region.Raw>,
    val onStreetTextChange: (String) -> Unit,
    val onZipTextChange: (String) -> Unit,
    val onCityTextChange: (String) -> Unit,
    val onCountryTextChange: (String) -> Unit,
    val onSearchAddressClick: () -> Unit
)
