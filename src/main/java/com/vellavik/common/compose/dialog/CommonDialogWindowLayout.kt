/*
 * Hosts dialog Compose content in a view tied to the given Window, which it exposes through
 * DialogWindowProvider.
 */
package com.vellavik.common.compose.dialog

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Compose view that hosts the dialog content inside the given dialog [Window].
 */
internal class CommonDialogWindowLayout(context: Context, window: Window) : AbstractComposeView(context), DialogWindowProvider {

    /**
     * Stays false until setContent runs, so attaching to the window before that creates no
     * composition.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    override val window: Window = window

    private var shouldCreateComposition = false

    /**
     * Held in snapshot state so that replacing the lambda recomposes Content.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() = content()

    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        // The parent must be set before createComposition so that the dialog joins the caller's
        // composition and sees its locals.
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
        createComposition()
    }
}
