/*
 * Adds swipe-to-anchor behaviour built on draggable. The modifier checks the anchor map, pushes
 * the anchors, thresholds and velocity limit into CommonSwipeableState, and hands drag stops to
 * its fling. The top-level functions hold the settling math: findBounds finds the anchors next to
 * an offset, computeTarget picks where to settle, and getOffset maps a state back to its pixel
 * offset.
 */
package com.vellavik.common.compose.state

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Makes the element swipeable between [anchors] (offset in pixels to the state it stands for),
 * driving [state]: a drag moves the offset, and on release it settles on the anchor that the
 * thresholds and the fling velocity choose.
 */
fun <T : Any> Modifier.commonSwipeable(
    state: CommonSwipeableState<T>,
    anchors: Map<Float, T>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    thresholds: (from: T, to: T) -> ThresholdConfig = { _, _ -> FixedThreshold(56.dp) },
    resistance: ResistanceConfig? = SwipeableDefaults.resistanceConfig(anchors.keys),
    velocityThreshold: Dp = SwipeableDefaults.VelocityThreshold,
): Modifier = composed {
    require(anchors.isNotEmpty()) { "You must have at least one anchor." }
    // Distinct states let getOffset's reverse lookup find exactly one offset per state.
    require(anchors.values.distinct().count() == anchors.size) {
        "You cannot have two anchors mapped to the same state."
    }
    val density = LocalDensity.current
    state.ensureInit(anchors)
    // Runs again only when the anchor map or the state object changes. The old anchors are read
    // before they are replaced, so processNewAnchors can move from them to the new set.
    LaunchedEffect(anchors, state) {
        val oldAnchors = state.anchors
        state.anchors = anchors
        state.resistance = resistance
        // Adapts the caller's state-based thresholds to the offset-based form the state uses.
        // getValue throws if an offset is not a key of this map.
        state.thresholds = { a, b ->
            val from = anchors.getValue(a)
            val to = anchors.getValue(b)
            with(thresholds(from, to)) { density.computeThreshold(a, b) }
        }
        with(density) { state.velocityThreshold = velocityThreshold.toPx() }
        state.processNewAnchors(oldAnchors, anchors)
    }

    Modifier.draggable(
        orientation = orientation,
        enabled = enabled,
        reverseDirection = reverseDirection,
        interactionSource = interactionSource,
        startDragImmediately = state.isAnimationRunning,
        onDragStopped = { velocity -> launch { state.performFling(velocity) } },
        state = state.draggableState,
    )
}

/**
 * The anchors next to [offset]: one when it sits on an anchor (or beyond the outermost one), else
 * the one below and the one above.
 */
internal fun findBounds(offset: Float, anchors: Set<Float>): List<Float> {
    // The 0.001 tolerance counts an offset within float noise of an anchor as sitting on it.
    val a = anchors.filter { it <= offset + 0.001 }.maxOrNull()
    val b = anchors.filter { it >= offset - 0.001 }.minOrNull()
    // Example with anchors {0, 500}: offset 200 gives [0, 500], 500.0005 gives [500], 600 gives
    // [500], -10 gives [0], and an empty anchor set gives [].
    return when {
        a == null -> listOfNotNull(b)
        b == null -> listOf(a)
        a == b -> listOf(a)
        else -> listOf(a, b)
    }
}

/**
 * The anchor to settle on from [offset]: past the threshold between the neighbouring anchors, or
 * with a fling faster than [velocityThreshold], the next anchor in the movement's direction.
 */
internal fun computeTarget(
    offset: Float,
    lastValue: Float,
    anchors: Set<Float>,
    thresholds: (Float, Float) -> Float,
    velocity: Float,
    velocityThreshold: Float,
): Float {
    val bounds = findBounds(offset, anchors)
    return when (bounds.size) {
        0 -> lastValue
        1 -> bounds[0]
        else -> {
            val lower = bounds[0]
            val upper = bounds[1]
            // lastValue at or below offset means the movement went up. Example: anchors {0, 500},
            // lastValue 0, thresholds(0, 500) = 112 and a slow release. Offset 150 settles at 500
            // and offset 100 returns to 0. Any velocity at or above velocityThreshold goes to 500.
            if (lastValue <= offset) {
                if (velocity >= velocityThreshold) upper
                else if (offset < thresholds(lower, upper)) lower else upper
            } else {
                if (velocity <= -velocityThreshold) lower
                else if (offset > thresholds(upper, lower)) upper else lower
            }
        }
    }
}

/**
 * The offset of the anchor that stands for [state], or null when none does.
 */
internal fun <T> getOffset(anchors: Map<Float, T>, state: T): Float? =
    anchors.entries.firstOrNull { it.value == state }?.key
