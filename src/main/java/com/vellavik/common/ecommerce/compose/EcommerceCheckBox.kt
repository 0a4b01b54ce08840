/*
 * Draws a checkbox from one of two drawables picked by the caller's checked flag. Taps go to a
 * callback that carries no new value, so the caller owns the state and must flip it itself. The
 * file-wide suppression keeps deprecation-error diagnostics from failing this file's build.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme

// Image-based checkbox with an unbounded ripple around the icon.
@Composable
fun EcommerceCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: () -> Unit
) {
    // Modifier order matters here. The caller's modifier comes first, so size or padding passed in
    // sits outside the clip. The clip comes before clickable, so taps and click feedback are
    // limited to the rounded32 shape.
    Image(
        painter = painterResource(if (checked) R.drawable.ic_check_on else R.drawable.ic_check_off),
        contentDescription = null,
        modifier = modifier
            .clip(CommonTheme.shapes.rounded32)
            .clickable(onClick = onCheckedChange)
            .indication(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(radius = 32.dp, bounded = false),
            ),
    )
}

@Preview(showBackground = true)
@Composable
private fun EcommerceCheckboxPreview() {
    // Only the checked drawable is previewed, and the no-op callback means tapping never switches
    // it.
    EcommerceCheckbox(checked = true, onCheckedChange = {})
}
