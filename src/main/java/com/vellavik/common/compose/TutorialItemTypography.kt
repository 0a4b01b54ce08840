/*
 * Supplies the tutorial item description text style, read from the current CommonTheme typography
 * during composition.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.vellavik.common.app.theme.CommonTheme

internal object TutorialItemTypography {
    @Composable
    fun descriptionTextStyle(): TextStyle = CommonTheme.typography.regular100Ui
}
