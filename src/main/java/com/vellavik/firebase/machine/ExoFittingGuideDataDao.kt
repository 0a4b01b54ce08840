/*
 * Serializable record of fitting-guide body measurements; every field is nullable with a null
 * default, so a payload missing any key still decodes.
 */
package com.vellavik.firebase.machine

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExoFittingGuideDataDao(
    @SerialName(SHOULDER_SIZE)
    val shoulderSize: Int? = null,
    @SerialName(BACK_SIZE)
    val backSize: String? = null,
    @SerialName(ARM_SIZE)
    val armSize: Int? = null,
    @SerialName(GENDER)
    val gender: String? = null,
    @SerialName(BODY_TYPE)
    val bodyType: String? = null,
    @SerialName(HEIGHT)
    val height: Int? = null,
    @SerialName(HEIGHT_UNIT)
    val heightUnit: String? = null,
) {
    /**
     * Each key equals its property name, so a property can be renamed without changing the
     * serialized key.
     */
    companion object {
        private const val SHOULDER_SIZE = "shoulderSize"
        private const val BACK_SIZE = "backSize"
        private const val ARM_SIZE = "armSize"
        private const val GENDER = "gender"
        private const val BODY_TYPE = "bodyType"
        private const val HEIGHT = "height"
        private const val HEIGHT_UNIT = "heightUnit"
    }
}
