package com.vellavik.common.compose.dialog

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.StringResource

/**
 * Constructor function to create a [CommonDialogResources] in a simple way
 *
 * @param titleRes the [StringResource] of the title of the dialog
 * @param subtitleRes the [StringResource] of the subtitle of the dialog
 * @param actionRes the [StringResource] of the action button text
 * @param topIconRes the resource id of the top icon of the dialog
 */
fun CommonDialogResources(
    titleRes: StringResource,
    subtitleRes: StringResource,
    actionRes: StringResource = MR.strings.action_ok,
    topIconRes: Int? = null
) = CommonDialogResources(
    titleRes = StringResFormat(titleRes),
    subtitleRes = StringResFormat(subtitleRes),
    actionRes = StringResFormat(actionRes),
    topIconRes = topIconRes
)
