/*
 * Address search screen shows either Places autocomplete predictions or one shared error state.
 */
package com.vellavik.common.ecommerce.search

import com.google.android.libraries.places.api.model.AutocompletePrediction

sealed interface SearchAddressScreenState {
    data class WithContent(val addressList: List<AutocompletePrediction>) : SearchAddressScreenState
    data object Error : SearchAddressScreenState
}
