/*
 * Callable that always notifies the caller, then hides the bottom sheet in a coroutine only if
 * dismissal is enabled and the Hidden change is confirmed.
 */
package com.vellavik.common.compose

import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetDismiss(
    private val onModalDismiss: () -> Unit,
    private val bottomSheetState: CommonBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // Called first, so it runs even when the sheet stays shown.
        onModalDismiss()
        if (bottomSheetState.dismissEnabled) {
            if (bottomSheetState.confirmStateChange(SharedBottomSheetValue.Hidden)) {
                scope.launch { bottomSheetState.hide() }
            }
        }
    }
}
