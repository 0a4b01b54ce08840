/*
 * Renders the scaffold's bottom sheet slot from shared state and measurements. When content is
 * given, the sheet gets swipe handling, height reporting and semantics, in that modifier order.
 * The height the callback stores in the shared measurements is the bottomSheetHeight that the
 * swipe modifier receives, so measured layout feeds the swipe bounds. With no content, an empty
 * Box keeps the slot filled.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.vellavik.common.compose.extension.bottomSheetSemantics
import com.vellavik.common.compose.extension.bottomSheetSwipeable
import com.vellavik.common.compose.extension.onGloballyPositionedWithHeight
import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.common.compose.state.CommonScaffoldState

import kotlinx.coroutines.CoroutineScope

internal class BottomSheetSlot(
    private val bottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val bottomSheetState: CommonBottomSheetState,
    private val scaffoldMeasurements: CommonScaffoldMeasurements,
    private val scope: CoroutineScope,
    private val scaffoldState: CommonScaffoldState,
) {

    @Composable
    fun Content() {
        if (bottomSheetContent != null) {
            CommonBottomSheet(
                modifier = Modifier
                    .bottomSheetSwipeable(
                        bottomSheetState = bottomSheetState,
                        fullHeight = scaffoldMeasurements.maxHeight,
                        bottomSheetHeight = scaffoldMeasurements.bottomSheetHeight,
                    )
                    .onGloballyPositionedWithHeight(
                        onPositioned = remember(scaffoldMeasurements) {
                            { height ->
                                scaffoldMeasurements.bottomSheetHeight = height
                            }
                        },
                    )
                    .bottomSheetSemantics(
                        scope = scope,
                        bottomSheetState = bottomSheetState,
                    ),
                style = scaffoldState.bottomSheetWorldStyle,
                content = bottomSheetContent,
            )
        } else {
            // Empty placeholder, so the slot still emits a layout when there is no sheet content.
            Box(Modifier)
        }
    }
}
