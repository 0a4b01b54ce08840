/*
 * Passes the shared bottom-sheet state to StateTriggeredEffect with a block that calls show on
 * CommonBottomSheetState for Shown and hide for Hidden.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

@Composable
fun BottomSheetEffect(
    bottomSheetValue: MutableState<SharedBottomSheetValue?>,
    bottomSheetState: CommonBottomSheetState
) {
    // Any other value, including null, leaves the sheet as it is.
    StateTriggeredEffect(bottomSheetValue) { value ->
        when (value) {
            SharedBottomSheetValue.Shown -> {
                bottomSheetState.show()
            }
            SharedBottomSheetValue.Hidden -> {
                bottomSheetState.hide()
            }
            else -> Unit
        }
    }
}
