/*
 * Draws a sheet that hangs from the top edge. Caller content sits in a top-aligned, start-aligned
 * Column, and a small centered grab handle follows it. The background color comes from
 * TopSheetColors for the given WorldStyle. Two previews render the sheet in White and Blue style
 * around a green placeholder.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * The style parameter sets only the sheet background, so the handle keeps the same vellavikBlue200
 * color in every style.
 */
@Composable
fun CommonTopSheet(
    modifier: Modifier = Modifier,
    style: WorldStyle = WorldStyle.White,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = CommonTheme.shapes.roundedBottom10,
        color = TopSheetColors.backgroundColor(style),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content is emitted first, so the handle always ends up below whatever the caller
            // adds.
            content()
            // Handle bar centered below the content
            Box(modifier = Modifier.defaultMinSize(minWidth = Dp.Infinity, minHeight = CommonTheme.spacings.space250), contentAlignment = Alignment.Center) {
                // The outer Box asks for an infinite minimum width, which the incoming constraints
                // cap at their maximum. It therefore spans the sheet, and Center puts this 48 by 4
                // dp bar in the middle of a row at least space250 tall.
                Box(
                    Modifier
                        .background(
                            color = CommonTheme.palette.vellavikBlue200,
                            shape = CommonTheme.shapes.rounded2n5
                        )
                        .size(width = 48.dp, height = 4.dp))
            }
        }
    }
}

@Composable
@Preview
fun CommonTopSheetWhiteDefaultPreview() {
    CommonTopSheet(
        style = WorldStyle.White,
        content = {
            PreviewContent()
        }
    )
}

@Composable
@Preview
fun CommonTopSheetBlueDefaultPreview() {
    CommonTopSheet(
        style = WorldStyle.Blue,
        content = {
            PreviewContent()
        }
    )
}

@Composable
private fun PreviewContent() {
    // The same infinite-width trick makes the green box span the full sheet width, at least 20 dp
    // tall, so the content area stands apart from the handle.
    Box(modifier = Modifier.background(Color.Green).defaultMinSize(minWidth = Dp.Infinity, minHeight = 20.dp), contentAlignment = Alignment.TopStart) {
        Text(
            text = "Some content"
        )
    }
}
