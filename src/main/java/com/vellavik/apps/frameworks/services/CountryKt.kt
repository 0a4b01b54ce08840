/*
 * Builds a list with the country's code first and then its neighbour codes: DE with [AT, CH] gives
 * [DE, AT, CH], and DE with null neighbours gives [DE].
 */
@file:JvmName("CountryKt")

package com.vellavik.apps.frameworks.services

fun Country.createCountryWithNeighborsList() : List<String> {
    val countryWithNeighborsCodes: MutableList<String> = mutableListOf(this.code)
    this.searchInNeighbors?.let { neighbors ->
        if (countryWithNeighborsCodes.isNotEmpty()) {
            countryWithNeighborsCodes.addAll(neighbors)
        }}
    return countryWithNeighborsCodes
}
