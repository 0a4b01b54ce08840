package com.vellavik.common.ecommerce

import androidx.compose.material.ModalBottomSheetValue

// Rejects every bottom sheet state change.
internal object BottomSheetStateLambda : (ModalBottomSheetValue) -> Boolean {
    /**
     * Returning false vetoes every transition, so the sheet cannot be dismissed or expanded by
     * gestures.
     */
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return false
    }
}
