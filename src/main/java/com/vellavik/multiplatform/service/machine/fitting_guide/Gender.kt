/*
 * Pairs each gender with a string code and a localized label.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource

enum class Gender(
    val type: String,
    val label: StringResource,
) {
    /**
     * type becomes the response's gender string.
     */
    Man(type = "man", label = MR.strings.tool_info_exo_fitting_guide_gender_male),
    Woman(type = "woman", label = MR.strings.tool_info_exo_fitting_guide_gender_female)
}
