/*
 * Draws a tinted modal scrim for the secondary bottom sheet whenever sheet content is present, and
 * the sheet state's shouldShowModalScrim decides whether it is visible. A tap on the scrim hides
 * the sheet in a coroutine, subject to the state's dismiss checks. Without content an empty Box is
 * drawn.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This is a modal scrim specifically for the secondary bottom sheet.
 */
internal class SecondaryBottomSheetModalScrim(
    private val secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val secondaryBottomSheetState: CommonBottomSheetState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        if (secondaryBottomSheetContent != null) {
            // A tap hides the sheet only when dismissEnabled is true and confirmStateChange
            // accepts Hidden; because && short-circuits, confirmStateChange is never asked while
            // dismissing is disabled.
            CommonModalScrim(
                color = CommonTheme.palette.transparentBlueShade700,
                onDismiss = {
                    if (secondaryBottomSheetState.dismissEnabled && secondaryBottomSheetState.confirmStateChange(
                            SharedBottomSheetValue.Hidden)) {
                        // hide runs in a coroutine launched on the passed scope, so the click
                        // handler returns at once.
                        scope.launch {
                            secondaryBottomSheetState.hide()
                        }
                    }
                },
                visible = secondaryBottomSheetState.shouldShowModalScrim()
            )
        } else {
            Box(modifier = Modifier)
        }
    }
}
