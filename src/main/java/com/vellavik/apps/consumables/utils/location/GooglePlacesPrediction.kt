/*
 * Adapts a Places AutocompletePrediction to PlacePrediction by copying its place id, its type
 * names and its primary, secondary and full texts.
 */
package com.vellavik.apps.consumables.utils.location

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal data class GooglePlacesPrediction(
    private val prediction: AutocompletePrediction,
    override val id: String = prediction.placeId,
    override val types: List<String> = prediction.placeTypes.map { it.name }
) : PlacePrediction {
    // A null style gives unstyled text, and each text is read once at construction.
    override val primaryText: String = prediction.getPrimaryText(null).toString()
    override val secondaryText: String = prediction.getSecondaryText(null).toString()
    override val fullText: String = prediction.getFullText(null).toString()
}
