/*
 * Pairs each height unit with a string code and a localized label.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

enum class HeightUnit(
    val unit: String,
    val label: StringResource,
) {
    /**
     * unit becomes the response's heightUnit string.
     */
    Centimeter(unit = "cm", label = MR.strings.tool_info_exo_fitting_guide_height_unit_cm),
    Inch(unit = "inch", label = MR.strings.tool_info_exo_fitting_guide_height_unit_inch),
}
