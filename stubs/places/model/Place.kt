// Stand-in for the Google Places SDK (com.google.android.libraries.places.api.model): a place of
// the stand-in's address list (see Places.kt).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/**
 * Unlike the SDK's Place, this one has no name or address, though NAME and ADDRESS are among its
 * fields.
 */
class Place internal constructor(
    val id: String,
    val types: List<Type>,
    val addressComponents: AddressComponents?,
    val latLng: LatLng?,
) {
    enum class Field { ID, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, NAME, TYPES }

    /**
     * The SDK's Place.Type has many more values than these seven.
     */
    enum class Type { COUNTRY, LOCALITY, POLITICAL, POSTAL_CODE, ROUTE, STREET_ADDRESS, STREET_NUMBER }
}

class AddressComponent internal constructor(
    val name: String,
    val shortName: String?,
    val types: List<String>,
)

class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

enum class TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken()
    }
}

class AutocompletePrediction internal constructor(
    val placeId: String,
    val placeTypes: List<Place.Type>,
    private val primaryText: String,
    private val secondaryText: String,
) {
    /** The style is ignored: the texts come back plain. */
    fun getPrimaryText(style: android.text.style.CharacterStyle?): android.text.SpannableString =
        android.text.SpannableString(primaryText)

    fun getSecondaryText(style: android.text.style.CharacterStyle?): android.text.SpannableString =
        android.text.SpannableString(secondaryText)

    fun getFullText(style: android.text.style.CharacterStyle?): android.text.SpannableString =
        android.text.SpannableString("$primaryText, $secondaryText")
}
