/*
 * Holds an assistant notification icon's count and visibility as Compose state, refusing or
 * reverting Shown while the count is below 1. changeVisibility and updateCount both read and write
 * currentCount and currentVisibility. The Saver stores the count and the visibility ordinal so
 * that rememberCommonAssistantNotificationState can rebuild the state after recreation.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.vellavik.common.compose.AssistantNotificationIconVisibility
import kotlinx.coroutines.coroutineScope

/**
 * updateCount lowers 150 to 99, while negative counts pass through unchanged.
 */
private const val MAX_COUNT = 99

class CommonAssistantNotificationState(
    initialVisibility: AssistantNotificationIconVisibility,
    visibility: AssistantNotificationIconVisibility,
    count: Int,
) {
    /**
     * After a restore this holds the saved current visibility, not the original initial one.
     */
    var currentInitialVisibility by mutableStateOf(initialVisibility)
        private set

    var currentVisibility by mutableStateOf(visibility)
        internal set

    var currentCount by mutableStateOf(count)
        internal set

    suspend fun changeVisibility(visibility: AssistantNotificationIconVisibility) = coroutineScope {
        // A Shown request is ignored while the count is below 1, but Hidden or Initial requests
        // always apply.
        if (visibility == AssistantNotificationIconVisibility.Shown && currentCount < 1) return@coroutineScope
        currentVisibility = visibility
    }

    suspend fun updateCount(count: Int) = coroutineScope {
        val newCount = count.coerceAtMost(MAX_COUNT)
        // This is read before the overwrite so the second branch can tell a rise from zero apart
        // from a change between positive counts.
        val previousCount = currentCount
        currentCount = newCount

        when {
            currentVisibility == AssistantNotificationIconVisibility.Shown && newCount < 1 -> {
                currentVisibility = AssistantNotificationIconVisibility.Hidden
            }
            // The icon is shown automatically only when the count goes from none to some. Hidden
            // at 0 followed by updateCount(3) becomes Shown, but Hidden at 2 followed by
            // updateCount(5) stays Hidden.
            currentVisibility != AssistantNotificationIconVisibility.Shown &&
                previousCount < 1 &&
                newCount > 0 -> {
                    currentVisibility = AssistantNotificationIconVisibility.Shown
                }
        }
    }

    companion object {
        private const val KEY_COUNT = "key.count"
        private const val KEY_VISIBILITY = "key.visibility"

        fun Saver(): Saver<CommonAssistantNotificationState, *> = mapSaver(
            save = { state ->
                mapOf(
                    KEY_COUNT to state.currentCount,
                    KEY_VISIBILITY to state.currentVisibility.ordinal
                )
            },
            restore = { savedMap ->
                val visibility =
                    AssistantNotificationIconVisibility.entries[savedMap[KEY_VISIBILITY] as Int]
                val count = savedMap[KEY_COUNT] as Int
                CommonAssistantNotificationState(
                    initialVisibility = visibility,
                    visibility = visibility,
                    count = count
                )
            }
        )
    }
}

/**
 * init runs only when nothing was saved, so later changes to the arguments do not reset a
 * remembered state.
 */
@Composable
fun rememberCommonAssistantNotificationState(
    visibility: AssistantNotificationIconVisibility = AssistantNotificationIconVisibility.Initial,
    count: Int = 0,
) = rememberSaveable(
    saver = CommonAssistantNotificationState.Saver(),
    init = {
        CommonAssistantNotificationState(
            initialVisibility = visibility,
            visibility = visibility,
            count = count
        )
    }
)
