/*
 * Immutable value for one suggested address, split into street, number, postal code, locality and
 * country code, and Serializable.
 */
package com.vellavik.multiplatform.feature.ecommerce

import java.io.Serializable

data class PlaceSuggestion(val streetName: String,
                           val streetNumber: String,
                           val postalCode: String,
                           val locality: String,
                           val countryCode: String): Serializable
