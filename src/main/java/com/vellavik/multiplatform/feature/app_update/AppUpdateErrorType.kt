/*
 * Maps update outcomes to an error dialog's title, subtitle and icon flag; None holds placeholder
 * text and means no error is shown.
 */
package com.vellavik.multiplatform.feature.app_update

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

enum class AppUpdateErrorType(
    val titleRes: StringResFormat,
    val subtitleRes: StringResFormat,
    val showErrorIcon: Boolean
) {
    None(
        StringResFormat.placeholder(),
        StringResFormat.placeholder(),
        true
    ),

    /**
     * The only case that hides the error icon.
     */
    NotAvailableAndroid(
        StringResFormat(MR.strings.app_update_dialog_not_available_title),
        StringResFormat(MR.strings.app_update_dialog_not_available_subtitle_android),
        false
    ),

    Failed(
        StringResFormat(MR.strings.unknown_error_title),
        StringResFormat(MR.strings.unknown_error_subtitle),
        true
    ),

    /**
     * Reuses the not-available strings but, unlike NotAvailableAndroid, shows the error icon.
     */
    Canceled(
        StringResFormat(MR.strings.app_update_dialog_not_available_title),
        StringResFormat(MR.strings.app_update_dialog_not_available_subtitle_android),
        true
    )
}
