/*
 * Holds the swipe indicator's text, enabled flag and visibility in Compose snapshot state, so
 * composables that read them recompose when a setter changes them. Each value can be read publicly
 * but written only through its setter. The companion saver flattens the three values into a map so
 * rememberSaveable can rebuild the state.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

class CommonSwipeIndicatorState(
    initialText: String,
    initiallyEnabled: Boolean,
    initialVisibility: CommonSwipeIndicatorVisibility
) {
    // Properties

    private val currentTextState = mutableStateOf(initialText)
    /**
     * Each property wraps its own mutableStateOf holder and the getter reads the holder's value,
     * so a read during composition subscribes to later writes made through the private setter.
     */
    var currentText: String
        get() = currentTextState.value
        private set(text) { currentTextState.value = text }

    private val currentlyEnabledState = mutableStateOf(initiallyEnabled)
    var currentlyEnabled: Boolean
        get() = currentlyEnabledState.value
        private set(enabled) { currentlyEnabledState.value = enabled }

    private val currentVisibilityState = mutableStateOf(initialVisibility)
    var currentVisibility: CommonSwipeIndicatorVisibility
        get() = currentVisibilityState.value
        private set(visibility) { currentVisibilityState.value = visibility }


    // Functions

    /**
     * Sets the text displayed on the swipe indicator.
     */
    fun setText(text: String) {
        currentText = text
    }

    /**
     * Sets whether the swipe indicator is enabled.
     */
    fun setEnabled(enabled: Boolean) {
        currentlyEnabled = enabled
    }

    /**
     * Sets the visibility of the swipe indicator.
     */
    fun setVisibility(shown: CommonSwipeIndicatorVisibility) {
        currentVisibility = shown
    }


    // Saver implementation

    companion object {
        private const val KEY_TEXT = "key.text"
        private const val KEY_ENABLED = "key.enabled"
        private const val KEY_VISIBILITY = "key.shown"

        /**
         * Visibility is saved as its ordinal and restored by indexing entries, so reordering
         * CommonSwipeIndicatorVisibility would restore a different value: Hidden saves 1 and comes
         * back as entries[1]. The restore casts expect exactly the types saved here.
         */
        val saver: Saver<CommonSwipeIndicatorState, *> = mapSaver(
            save = {
                mapOf(
                    KEY_TEXT to it.currentText,
                    KEY_ENABLED to it.currentlyEnabled,
                    KEY_VISIBILITY to it.currentVisibility.ordinal
                )
            },
            restore = {
                CommonSwipeIndicatorState(
                    it[KEY_TEXT] as String,
                    it[KEY_ENABLED] as Boolean,
                    CommonSwipeIndicatorVisibility.entries[it[KEY_VISIBILITY] as Int]
                )
            }
        )
    }
}
