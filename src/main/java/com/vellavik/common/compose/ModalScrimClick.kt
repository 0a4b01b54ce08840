/*
 * A callable object that is handed out as a plain click lambda. When invoked, it checks both the
 * state's dismiss flag and its confirmStateChange veto before acting.
 */
package com.vellavik.common.compose

import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on the primary bottom sheet's modal scrim: tells the caller through onModalDismiss and hides
 * the sheet, when the sheet allows being dismissed.
 */
internal class ModalScrimClick(
    private val onModalDismiss: () -> Unit,
    private val bottomSheetState: CommonBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        if (bottomSheetState.dismissEnabled && bottomSheetState.confirmStateChange(SharedBottomSheetValue.Hidden)) {
            onModalDismiss()
            // The callback runs synchronously first. hide() suspends while the sheet animates, so
            // it is launched in the caller's scope and the click returns without waiting.
            scope.launch {
                bottomSheetState.hide()
            }
        }
    }
}
