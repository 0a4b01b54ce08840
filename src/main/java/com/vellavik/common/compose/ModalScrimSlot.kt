/*
 * Renders a modal scrim for the top sheet only when top sheet content exists. The scrim's dismiss
 * action hides the top sheet in a coroutine, and the top sheet state decides whether the scrim is
 * visible.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonTopSheetState
import com.vellavik.common.compose.state.CommonTopSheetValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModalScrimSlot(
    private val topSheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val topSheetState: CommonTopSheetState,
    private val scope: CoroutineScope,
) {

    @Composable
    fun Content() {
        if (topSheetContent != null) {
            CommonModalScrim(
                color = CommonTheme.palette.transparentBlueShade700,
                onDismiss = {
                    if (topSheetState.confirmStateChange(CommonTopSheetValue.Hidden)) {
                        scope.launch { topSheetState.hide() }
                    }
                },
                visible = topSheetState.shouldShowModalScrim(),
            )
        } else {
            // Empty placeholder for when there is no top sheet.
            Box(Modifier)
        }
    }
}
