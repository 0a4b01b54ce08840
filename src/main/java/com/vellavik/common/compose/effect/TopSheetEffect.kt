/*
 * Drives a top sheet from a mutable value: a suspend handler calls show() for Shown and hide() for
 * Hidden on the given sheet state, does nothing for any other value, and is passed with the value
 * to StateTriggeredEffect.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.vellavik.common.compose.state.CommonTopSheetState
import com.vellavik.common.compose.state.CommonTopSheetValue

import kotlinx.coroutines.CoroutineScope

@Composable
fun TopSheetEffect(
    topSheetValue: MutableState<CommonTopSheetValue>,
    topSheetState: CommonTopSheetState,
) {
    // The handler is remembered per topSheetState, so it is rebuilt only when a different sheet
    // state instance is passed.
    StateTriggeredEffect(
        topSheetValue,
        remember<suspend CoroutineScope.(CommonTopSheetValue) -> Unit>(topSheetState) {
            { value ->
                when (value) {
                    CommonTopSheetValue.Shown -> {
                        topSheetState.show()
                    }

                    CommonTopSheetValue.Hidden -> {
                        topSheetState.hide()
                    }

                    else -> {}
                }
            }
        }
    )
}
