/*
 * Shows a drawable icon centred in a 40dp box and tinted with the given color, for use as a text
 * field action. The box is clickable only when a handler is given, and then shows an unbounded
 * 16dp ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun TextFieldActionIcon(
    @DrawableRes iconRes: Int,
    onClick: (() -> Unit)?,
    color: Color,
    contentDescription: String? = null,
) {
    // A null onClick leaves the plain Modifier, so the icon gets no click handling and no ripple.
    val modifier = onClick
        ?.let { Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false, radius = 16.dp),
                onClick = onClick
            )
        }
        ?: Modifier
    // The 40dp box around the 32dp icon makes the touch area 4dp larger than the icon on each
    // side.
    Box(
        modifier
            .size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(32.dp),
            tint = color
        )
    }
}
