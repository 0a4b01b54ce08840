/*
 * Draws a square icon button and previews it with the edit icon. The icon is tinted and sits in a
 * rounded, filled box, and clicks go through a throttled handler with an unbounded ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable

@Composable
fun EcommerceIconButton(iconRes: Int, iconTint: Color, backgroundColor: Color, onClick: () -> Unit) {
    // Modifier order matters: clip comes before background, so the fill takes the rounded5 shape
    // rather than a plain square.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CommonTheme.shapes.rounded5)
            .background(backgroundColor)
            .throttledClickable(indication = rememberRipple(bounded = false), onThrottledClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription gives accessibility services no label for this button.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = iconTint)
    }
}

@Preview
@Composable
fun EcommerceEditIconPreview() {
    // Arguments are positional: icon resource, then tint, then background colour.
    EcommerceIconButton(
        R.drawable.ic_edit,
        CommonTheme.palette.vellavikBlue600,
        CommonTheme.palette.vellavikBlue100,
        onClick = {}
    )
}
