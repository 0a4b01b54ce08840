/*
 * A serializable payload holding one machine's fitting data. Every field is nullable and defaults
 * to null, so any field may be left out, and enum values travel as plain strings.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import kotlinx.serialization.Serializable

@Serializable
data class ExoFittingGuideDataRequest(
  val materialNumber: String? = null,
  val serialNumber: String? = null,
  val height: Int? = null,
  val heightUnit: String? = null,
  val bodyType: String? = null,
  val gender: String? = null,
  val shoulderSize: Int? = null,
  val backSize: String? = null,
  val armSize: Int? = null,
)
