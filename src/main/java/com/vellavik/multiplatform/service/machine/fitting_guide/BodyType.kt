/*
 * Maps body types A, B and C to a lowercase string code and a display label; the string code is
 * what ExoFittingGuideDataDao stores.
 */
package com.vellavik.multiplatform.service.machine.fitting_guide

import com.vellavik.multiplatform.MR

import dev.icerock.moko.resources.StringResource

enum class BodyType(val type: String, val label: StringResource) {
    A("skinny", MR.strings.tool_info_exo_fitting_guide_body_type_a),
    B("average", MR.strings.tool_info_exo_fitting_guide_body_type_b),
    C("strong", MR.strings.tool_info_exo_fitting_guide_body_type_c)
}
