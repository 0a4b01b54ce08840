/*
 * Remembers a checkbox state across recreation while keeping it in step with the caller's value.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.vellavik.multiplatform.utils.view_state.CheckboxValue

@Composable
fun rememberUpdatedCheckboxState(value: CheckboxValue = CheckboxValue.Default): CommonCheckboxState {
    val state = rememberSaveable(
        saver = CommonCheckboxState.saver
    ) {
        CommonCheckboxState(value)
    }

    // Runs on every recomposition, so the passed value always overrides any restored one.
    state.setValue(value)

    return state
}
