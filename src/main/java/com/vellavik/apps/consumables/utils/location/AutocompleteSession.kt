/*
 * Takes autocomplete queries through newQuery and publishes the matching place predictions on
 * results.
 */
package com.vellavik.apps.consumables.utils.location

import io.reactivex.Observable

interface AutocompleteSession {
    val results: Observable<List<PlacePrediction>>

    fun newQuery(query: String, countryCode: String, typeFilter: PlaceTypeFilter? = null)
}
