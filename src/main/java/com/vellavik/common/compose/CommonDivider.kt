/*
 * Draws a horizontal divider line whose outer padding and thickness come from a DividerStyle and
 * whose colour comes from a WorldStyle, with White used when no world style is given. The preview
 * functions below render each divider style in both the White and the Blue world style.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * In accordance with the specified divider style, adapted to the specified world style, a
 * [CommonDivider] is used.
 *
 * @param style Style that sets the divider's padding and thickness.
 * @param dividerStyle World style in which the divider should be displayed.
 */
@Composable
fun CommonDivider(
    style: DividerStyle,
    dividerStyle: WorldStyle = WorldStyle.White
) {
    // Modifier order matters here: padding is applied before background, so the colour fills only
    // the area inside the padding and the margin stays uncoloured. The height is fixed to
    // style.size, while the width is left unspecified and then stretched by fillMaxWidth to the
    // parent's full width.
    Box(
        modifier = Modifier
            .padding(DividerPaddings.paddings(style).value)
            .background(DividerColors.contentColor(dividerStyle).value)
            .size(height = style.size, width = Dp.Unspecified)
            .fillMaxWidth()
    )
}

/**
 * Each preview pairs one divider style with one world style, so the two colour variants of a style
 * can be compared side by side.
 */
@Preview
@Composable
fun CommonDividerWhiteThinCenterPreview() {
    CommonDivider(DividerStyle.ThinCenter, WorldStyle.White)
}

@Preview
@Composable
fun CommonDividerBlueThinCenterPreview() {
    CommonDivider(DividerStyle.ThinCenter, WorldStyle.Blue)
}

@Preview
@Composable
fun CommonDividerWhiteThinRightPreview() {
    CommonDivider(DividerStyle.ThinRight, WorldStyle.White)
}

@Preview
@Composable
fun CommonDividerBlueThinRightPreview() {
    CommonDivider(DividerStyle.ThinRight, WorldStyle.Blue)
}

@Preview
@Composable
fun CommonDividerWhiteThinFullPreview() {
    CommonDivider(DividerStyle.ThisRight, WorldStyle.White)
}

@Preview
@Composable
fun CommonDividerBlueThinFullPreview() {
    CommonDivider(DividerStyle.ThisRight, WorldStyle.Blue)
}

@Preview
@Composable
fun CommonDividerWhiteBigFullPreview() {
    CommonDivider(DividerStyle.BigFull, WorldStyle.White)
}

@Preview
@Composable
fun CommonDividerBlueBigFullPreview() {
    CommonDivider(DividerStyle.BigFull, WorldStyle.Blue)
}
