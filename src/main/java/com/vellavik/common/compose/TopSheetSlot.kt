/*
 * Renders the top sheet slot. A white background with rounded bottom corners, sized to the top bar
 * plus the top sheet, sits in a Box with the swipeable top sheet drawn over it. Heights come from
 * the shared scaffold measurements. The sheet's height callback writes its measured height back
 * into those measurements, and that value sizes the background and feeds the swipe modifier.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.onGloballyPositionedWithHeight
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.CommonTopSheetState

import kotlinx.coroutines.CoroutineScope

internal class TopSheetSlot(
    private val topSheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val topSheetState: CommonTopSheetState,
    private val scaffoldMeasurements: CommonScaffoldMeasurements,
    private val scope: CoroutineScope,
    private val scaffoldState: CommonScaffoldState,
) {

    @Composable
    fun Content() {
        if (topSheetContent != null) {
            // Pixel heights, read once per composition and shared by the background and the swipe
            // modifier.
            val topBarHeightPx = scaffoldMeasurements.topBarHeight
            val topSheetHeightPx = scaffoldMeasurements.topSheetHeight

            // BottomCenter anchors both children at the bottom edge, so the taller background
            // extends upward behind the top bar area above the sheet.
            Box(contentAlignment = Alignment.BottomCenter) {
                // Background covering the top bar and the top sheet together
                val backgroundModifier = Modifier
                    .background(
                        color = CommonTheme.palette.systemWhite100,
                        shape = CommonTheme.shapes.roundedBottom10,
                    )
                    .fillMaxWidth()
                // Converts the summed pixels with the current density; for example, a 120 px sheet
                // plus a 56 px bar at density 2 gives 88 dp.
                val topSheetHeight = with(LocalDensity.current) {
                    (topSheetHeightPx + topBarHeightPx).toDp()
                }
                Box(
                    modifier = backgroundModifier.height(topSheetHeight),
                )
                CommonTopSheet(
                    modifier = Modifier
                        .topSheetSwipeable(
                            topSheetState = topSheetState,
                            topHeight = topBarHeightPx.toFloat(),
                            topSheetHeightState = topSheetHeightPx,
                        )
                        .onGloballyPositionedWithHeight(
                            onPositioned = remember(scaffoldMeasurements) {
                                { height: Float ->
                                    scaffoldMeasurements.topSheetHeight = height
                                }
                            },
                        )
                        .topSheetSemantics(
                            scope = scope,
                            topSheetState = topSheetState,
                        ),
                    style = scaffoldState.topSheetWorldStyle,
                    content = topSheetContent,
                )
            }
        } else {
            Box(Modifier)
        }
    }
}
