/*
 * Holds a checkbox value as observable Compose state, so composables reading it recompose on
 * change, and supplies a map saver that stores and restores only that value.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.mapSaver

import com.vellavik.multiplatform.utils.view_state.CheckboxValue

class CommonCheckboxState(initialValue: CheckboxValue) {

    /**
     * Writable only through setValue. Under the default mutableStateOf policy, assigning an equal
     * value does not trigger recomposition.
     */
    var currentValue by mutableStateOf(initialValue)
        private set

    fun setValue(value: CheckboxValue) {
        currentValue = value
    }

    companion object {

        private const val KEY_VALUE = "key.value"

        /**
         * Restore builds a new state from the single saved entry, cast back to CheckboxValue.
         */
        val saver = mapSaver(
            save = {
                mapOf(
                    KEY_VALUE to it.currentValue
                )
            },
            restore = {
                CommonCheckboxState(
                    initialValue = it[KEY_VALUE] as CheckboxValue
                )
            }
        )
    }
}
