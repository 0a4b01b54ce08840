/*
 * Carries fitting guide measurements, all optional and immutable, and implements
 * java.io.Serializable. The companion returns shared instances: an empty one and two filled
 * samples, one in centimetres and one in inches.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import java.io.Serializable

data class ExoFittingGuideData(
    val shoulderSize: Int? = null,
    val backSize: String? = null,
    val armSize: Int? = null,
    val gender: Gender? = null,
    val bodyType: BodyType? = null,
    val height: Int? = null,
    val heightUnit: HeightUnit? = null,
) : Serializable {

    /**
     * True when at least one field is set. Height counts only together with heightUnit, so height
     * = 186 with no unit and nothing else set still gives false.
     */
    val isNotEmpty: Boolean
        get() =
            shoulderSize != null
                    || backSize != null
                    || armSize != null
                    || gender != null
                    || bodyType != null
                    || (height != null && heightUnit != null)

    companion object {
        private val EMPTY = ExoFittingGuideData()
        private val MOCK = ExoFittingGuideData(
            shoulderSize = 5,
            backSize = "4",
            armSize = 2,
            gender = Gender.Man,
            bodyType = BodyType.C,
            height = 186,
            heightUnit = HeightUnit.Centimeter,
        )
        // The same sample with height 75 in inches; every other field is copied from MOCK.
        private val MOCK_INCH = MOCK.copy(height = 75, heightUnit = HeightUnit.Inch)

        // Returns one shared instance rather than a new one on each call; its vals cannot be
        // reassigned.
        fun empty() = EMPTY
        fun mock() = MOCK
        fun mockInch() = MOCK_INCH
    }
}
