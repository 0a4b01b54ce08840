/*
 * Bundles one autocomplete request's text, country code and optional place-type filter.
 */
package com.vellavik.apps.consumables.utils.location

internal data class AutocompleteQuery(val queryString: String, val countryCode: String, val typeFilter: PlaceTypeFilter?)
