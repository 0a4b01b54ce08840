/*
 * Draws the secondary bottom sheet only when content is supplied; otherwise it draws an empty Box.
 * The sheet's modifier makes it swipeable within the scaffold's full height and the sheet's last
 * measured height. It also writes the sheet's measured height back into the shared
 * CommonScaffoldMeasurements and adds bottom-sheet semantics tied to the same state and scope.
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

internal class SecondaryBottomSheetLayer(
    private val secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val secondaryBottomSheetState: CommonBottomSheetState,
    private val scaffoldMeasurements: CommonScaffoldMeasurements,
    private val scope: CoroutineScope,
    private val scaffoldState: CommonScaffoldState,
) {
    @Composable
    operator fun invoke() {
        if (secondaryBottomSheetContent != null) {
            // The swipe bounds read secondaryBottomSheetHeight, which setSheetHeight writes after
            // a layout pass; before the first measurement it is whatever value the measurements
            // object already held.
            val secondaryBottomSheetModifier =
                Modifier.bottomSheetSwipeable(
                    bottomSheetState = secondaryBottomSheetState,
                    fullHeight = scaffoldMeasurements.maxHeight,
                    bottomSheetHeight = scaffoldMeasurements.secondaryBottomSheetHeight
                )

            // Keyed on scaffoldMeasurements, the same lambda instance is kept across
            // recompositions until a different measurements object is passed in.
            val setSheetHeight = remember(scaffoldMeasurements) {
                { height: Float ->
                    scaffoldMeasurements.secondaryBottomSheetHeight = height
                }
            }

            CommonBottomSheet(
                modifier = secondaryBottomSheetModifier
                    .onGloballyPositionedWithHeight(setSheetHeight)
                    .bottomSheetSemantics(
                        scope = scope,
                        bottomSheetState = secondaryBottomSheetState
                    ),
                style = scaffoldState.bottomSheetWorldStyle,
                content = secondaryBottomSheetContent
            )
        } else {
            // With no content an empty Box stands in for the sheet.
            Box(modifier = Modifier)
        }
    }
}
