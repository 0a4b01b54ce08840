/*
 * Builds a CommonSwipeIndicatorState for composables, defaulting to a localized swipe-up text,
 * enabled and Shown, and keeps it through recomposition and saved-state restoration via the
 * state's saver.
 */
@file:JvmName("CommonSwipeIndicatorStateKt")

package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.vellavik.common.R
import com.vellavik.common.util.resource.localizedStringResource

/**
 * Creates a [CommonSwipeIndicatorState] and remembers it in the
 * [rememberSaveable]-Infrastructure.
 */
@Composable
fun rememberCommonSwipeIndicatorState(
    text: String = localizedStringResource(R.string.swipe_indicator_swipe_up),
    enabled: Boolean = true,
    visibility: CommonSwipeIndicatorVisibility = CommonSwipeIndicatorVisibility.Shown
): CommonSwipeIndicatorState = rememberSaveable(saver = CommonSwipeIndicatorState.saver) {
    // The arguments only seed the first creation, so later calls with different values return the
    // remembered instance unchanged.
    CommonSwipeIndicatorState(text, enabled, visibility)
}
