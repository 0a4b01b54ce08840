/*
 * Draws an error message in the theme's small regular style and system red, at full available
 * width, separated from the field above by the theme's space050 gap.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vellavik.common.app.theme.CommonTheme

/**
 * The message shown under an input field whose text is in error, in the field's error red.
 */
@Composable
fun CommonInputFieldErrorText(
    errorText: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = errorText,
        style = CommonTheme.typography.regular050,
        color = CommonTheme.palette.systemRed200,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = CommonTheme.spacings.space050),
    )
}
