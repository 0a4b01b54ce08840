package com.vellavik.common.ecommerce.service

import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Both methods suspend until the Places request completes and rethrow its failure.
 */
interface PlacesUseCase {
    /**
     * Get Place detail object from place id.
     *
     * @param placeId : Google place id computed from place service
     * @return Empty address or containing address fields from place id
     */
    suspend fun getPlaceDetail(placeId: String): PlaceSuggestion

    /**
     * Performs search for places based on user search query.
     *
     * @param query : address part of query to search for
     * @param countries : countries restrictions
     * @return Returns the list of places matched for search place query.
     */
    suspend fun getAutoCompletePredictions(
        query: String,
        countries: List<String>
    ): List<AutocompletePrediction>
}
