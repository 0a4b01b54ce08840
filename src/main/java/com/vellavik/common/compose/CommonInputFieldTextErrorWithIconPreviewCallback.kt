package com.vellavik.common.compose

/**
 * Singleton no-op so previews pass a stable callback instead of a lambda.
 */
internal object CommonInputFieldTextErrorWithIconPreviewCallback : (String) -> Unit {
        override fun invoke(it: String) {
            // Do nothing for preview
        }
    }
