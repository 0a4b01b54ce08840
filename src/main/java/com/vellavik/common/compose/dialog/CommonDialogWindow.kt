/*
 * Wraps Compose's Dialog with a show flag and an enter animation, and defines the button model
 * that dialogs use. Visibility is driven entirely by the caller: onDismiss only reports a back
 * press or an outside tap. The window closes when the caller next composes with show false.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A button of a dialog: its label and what a tap does.
 */
data class DialogButton(
    val text: String,
    val onClick: () -> Unit,
)

/**
 * Shows [content] in a dialog window while [show] is true; it fades and grows in when shown.
 * [onDismiss] is called on back press or a tap outside, as [properties] allow.
 */
@Composable
fun CommonDialogWindow(
    show: Boolean,
    onDismiss: () -> Unit,
    properties: CommonDialogWindowProperties = CommonDialogWindowProperties(),
    content: @Composable () -> Unit,
) {
    /**
     * Returning before Dialog takes the window out of composition.
     */
    if (!show) return
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
        ),
    ) {
        val transition = CommonDialogWindowAnimations.contentShownTransition()
        val alpha by CommonDialogWindowAnimations.fadeIn(transition)
        val scale by CommonDialogWindowAnimations.scaleContent(transition)
        Box(
            modifier = Modifier.graphicsLayer {
                // The this. prefix is needed because the local alpha shadows the layer's property.
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            }
        ) {
            content()
        }
    }
}
