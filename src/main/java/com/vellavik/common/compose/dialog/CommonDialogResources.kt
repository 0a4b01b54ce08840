package com.vellavik.common.compose.dialog

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Data class to store the resources that are used in the dialog
 *
 * @property titleRes the title of the dialog
 * @property subtitleRes the subtitle of the dialog
 * @property actionRes the action button text
 * @property topIconRes the resource id of the top icon of the dialog
 */
data class CommonDialogResources(
    val titleRes: StringResFormat,
    val subtitleRes: StringResFormat,
    val actionRes: StringResFormat = StringResFormat(MR.strings.action_ok),
    val topIconRes: Int? = null
)
