package com.vellavik.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * When drawModal is true and there is bottom sheet content, we draw a modal scrim for the bottom sheet.
 * Otherwise an empty Box is drawn.
 */
internal class PrimaryBottomSheetLayer(
    private val bottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val drawModal: Boolean,
    private val bottomSheetState: CommonBottomSheetState,
    private val onModalDismiss: () -> Unit,
    private val scope: CoroutineScope,
) {
    /**
     * Composes the scrim layer; the else branch keeps a single empty Box so the layer always emits
     * one node.
     */
    @Composable
    operator fun invoke() {
        // Both conditions are required: without content there is no sheet to cover, and a
        // non-modal sheet must not block taps on the screen behind it.
        if (bottomSheetContent != null && drawModal) {
            CommonModalScrim(
                color = CommonTheme.palette.transparentBlueShade700,
                onDismiss = ModalScrimClick(onModalDismiss, bottomSheetState, scope),
                visible = bottomSheetState.shouldShowModalScrim()
            )
        } else {
            // Empty placeholder so the layer still occupies its slot when no scrim is drawn.
            Box(modifier = Modifier)
        }
    }
}
