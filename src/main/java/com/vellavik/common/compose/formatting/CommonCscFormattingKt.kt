/*
 * Chooses the blade-height unit label, millimetre or inch, from the favorite slot's unit variant
 * and wraps it as a formattable string resource.
 */
package com.vellavik.common.compose.formatting

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.utils.resources.StringResFormat

import dev.icerock.moko.resources.StringResource

fun CscFavoriteSlot.getHeightUnitResId(): StringResFormat {
    // This when is an expression with no else, so every subtype of the slot must appear here for
    // the code to compile.
    val res: StringResource = when(this) {
        is CscFavoriteSlot.Millimeter -> MR.strings.tool_parameter_blade_height_millimeter
        is CscFavoriteSlot.Inch -> MR.strings.tool_parameter_blade_height_inch
    }
    return StringResFormat(res)
}
