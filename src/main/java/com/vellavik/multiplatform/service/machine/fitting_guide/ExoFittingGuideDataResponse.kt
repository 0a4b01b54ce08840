/*
 * Serializable flat payload of fitting measurements; every field is nullable and defaults to null,
 * so absent values are allowed.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import kotlinx.serialization.Serializable

@Serializable
data class ExoFittingGuideDataResponse(
    val shoulderSize: Int? = null,
    val backSize: String? = null,
    val armSize: Int? = null,
    val gender: String? = null,
    val bodyType: String? = null,
    val height: Int? = null,
    val heightUnit: String? = null
)
