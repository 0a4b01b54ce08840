/*
 * Immutable value for one enclosure, compared field by field as a data class.
 */
package com.vellavik.multiplatform.service.product.enclosure

data class Enclosure(
    val id: String,
    val title: String,
    val type: EnclosureType,
    val url: String
)
