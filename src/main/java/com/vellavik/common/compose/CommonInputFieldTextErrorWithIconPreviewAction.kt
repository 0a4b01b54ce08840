package com.vellavik.common.compose

/**
 * No-argument no-op, used where a preview needs an icon action.
 */
internal object CommonInputFieldTextErrorWithIconPreviewAction : () -> Unit {
        override fun invoke() {
            // Do nothing for preview
        }
    }
