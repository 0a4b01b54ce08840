/*
 * Holds the plain-text color, clickable-part color and font source for
 * CommonAnnotatedClickableText.
 */
package com.vellavik.common.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class CommonAnnotatedTextStyle(
    val color: Color,
    val clickableColor: Color,
    val style: TextStyle,
)
