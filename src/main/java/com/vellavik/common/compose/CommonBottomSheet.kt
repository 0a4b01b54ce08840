/*
 * Wraps caller content in a full-width column on a shaped Surface whose colour comes from
 * BottomSheetColors for the chosen WorldStyle, and previews each style with the same green
 * placeholder content.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * A bottom sheet surface whose background follows the given [WorldStyle].
 */
@Composable
fun CommonBottomSheet(
    modifier: Modifier = Modifier,
    style: WorldStyle = WorldStyle.White,
    shape: Shape = CommonTheme.shapes.roundedTop10,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is applied to the Surface, not the inner Column, and the default shape
    // rounds only the top corners.
    Surface(
        modifier = modifier,
        shape = shape,
        color = BottomSheetColors.backgroundColor(style),
    ) {
        // fillMaxWidth stretches the column to the surface's width, so content can align across
        // the whole sheet.
        Column(modifier = Modifier.fillMaxWidth()) {
            content()
        }
    }
}

/**
 * Previews are called only by preview tooling, so this suppression keeps the private function from
 * being flagged as unused.
 */
@Suppress("UnusedPrivateMember")
@Composable
@Preview(name = "White")
private fun CommonBottomSheetWhiteDefaultPreview() {
    CommonBottomSheet(style = WorldStyle.White) {
        PreviewContent()
    }
}

@Suppress("UnusedPrivateMember")
@Composable
@Preview(name = "Blue")
private fun CommonBottomSheetBlueDefaultPreview() {
    CommonBottomSheet(style = WorldStyle.Blue) {
        PreviewContent()
    }
}

@Composable
private fun PreviewContent() {
    // The green background shows where the content box sits against the sheet colour, and
    // minHeight keeps the box at least 20 dp tall.
    Box(
        modifier = Modifier
            .background(Color.Green)
            .defaultMinSize(minWidth = Dp.Infinity, minHeight = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = "Some content")
    }
}
