/*
 * Tracks a swipeable component's position over a map from pixel offsets to values, some of which
 * can be locked so that drags and re-targeting avoid them. Drag deltas, snaps and animations all
 * pass through draggableState, which keeps an unclamped absoluteOffset and derives the visible
 * offset and overflow from the full and unlocked bounds. Anchor changes go through
 * processNewAnchors, which recomputes those bounds and picks a new offset for the current or
 * animating value. Animations first wait on processingDeferrable, which processNewAnchors and the
 * two onDeferPrecondition methods complete to let them continue, redirect them or cancel them.
 */
package com.vellavik.common.compose.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeProgress
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.Saver
import com.vellavik.multiplatform.utils.DeveloperException
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Subclasses supply animationSpec and confirmStateChange, while anchors, thresholds,
 * velocityThreshold and resistance are set through the internal members; offset stays at 0f until
 * ensureInit or processNewAnchors runs with the first anchors.
 */
@ExperimentalMaterialApi
abstract
class CommonSwipeableState<T : Any>(
    initialValue: T,
    private var deferAnimation: Boolean,
) {

    /**
     * Within this class it is assigned only in processNewAnchors and at the end of animateTo, so a
     * drag on its own never changes it.
     */
    var currentValue: T by mutableStateOf(initialValue)
        internal set

    /**
     * True only while animateInternalToOffset is inside its drag block; draggableState reads it to
     * let a running animation keep following the full bounds.
     */
    var isAnimationRunning: Boolean by mutableStateOf(false)
        internal set

    /**
     * The current progress of the animation.
     */
    val progress: SwipeProgress<T>
        get() {
            // findBounds is given the current offset and the anchor offsets, and the number of
            // entries it returns selects one of the cases below.
            val bounds = findBounds(offset.value, anchors.keys)
            val from: T
            val to: T
            val fraction: Float
            when (bounds.size) {
                // With no bounds around the offset, the progress reports currentValue as fully
                // reached.
                0 -> {
                    from = currentValue
                    to = currentValue
                    fraction = 1f
                }
                1 -> {
                    from = anchors.getValue(bounds[0])
                    to = anchors.getValue(bounds[0])
                    fraction = 1f
                }
                else -> {
                    // A positive direction keeps the bounds in order and anything else swaps them;
                    // e.g. bounds 0 and 100 with offset 30 give (30 - 0) / (100 - 0) = 0.3
                    // unswapped, and (30 - 100) / (0 - 100) = 0.7 swapped.
                    val (a, b) =
                        if (direction > 0f) bounds[0] to bounds[1]
                        else bounds[1] to bounds[0]
                    from = anchors.getValue(a)
                    to = anchors.getValue(b)
                    fraction = (offset.value - a) / (b - a)
                }
            }
            return SwipeProgress(from, to, fraction)
        }

    /**
     * Sign of the offset relative to currentValue's anchor: 1f above it, -1f below it, and 0f when
     * the two are equal or when currentValue has no anchor.
     */
    @Suppress("unused")
    val direction: Float
        get() = getOffset(anchors, currentValue)?.let { sign(offset.value - it) }
            ?: 0f

    /**
     * Results that complete processingDeferrable: Cancel drops a waiting animation, ChangeTo
     * carries a replacement offset, and Continue keeps the animation's own target.
     */
    private sealed interface Defer {
        data object Cancel : Defer
        data class ChangeTo(val value: Float) : Defer
        data object Continue : Defer
    }

    /**
     * One-shot gate awaited by animateInternalToOffset. Once completed it keeps its result until
     * processNewAnchors or onDeferPreconditionsChanged replaces it, so later animations pass
     * without suspending.
     */
    private var processingDeferrable = CompletableDeferred<Defer>()
    /**
     * True while an animation is suspended on processingDeferrable; processNewAnchors then leaves
     * the move to that animation instead of starting its own.
     */
    private var isAnimationWaiting = false

    private val offsetState = mutableStateOf(0f)
    private val overflowState = mutableStateOf(0f)

    /**
     * The current value of the offset.
     *
     * **Note:** Getting a value that is annotated as being read from within a
     * [androidx.compose.runtime.snapshots.Snapshot] outside of a tracked read (e.g. in a non
     * composable function) may lead to undesired results such as the value being outdated or stale,
     * e.g. a jump in position or color.
     */
    val offset: State<Float>
        get() = offsetState

    /**
     * The amount by which the [offset] has exceeded its bounds, if any.
     *
     * **Note:** Getting a value that is annotated as being read from within a
     * [androidx.compose.runtime.snapshots.Snapshot] outside of a tracked read (e.g. in a non
     * composable function) may lead to undesired results such as the value being outdated or stale,
     * e.g. a jump in position or color.
     */
    val overflow: State<Float>
        get() = overflowState

    /**
     * Sum of every dispatched delta without clamping; offset is derived from it, and animations
     * and snaps measure their steps from it.
     */
    internal val absoluteOffset = mutableStateOf(0f)

    /**
     * Offset an animation is heading to, set while it waits and runs and cleared when it ends;
     * targetValue and processNewAnchors read it.
     */
    internal val animationTarget = mutableStateOf<Float?>(null)

    /**
     * The target value of the animation, or - if none is in progress - the value closest to the
     * current offset.
     */
    val targetValue: T
        get() {
            // Without an animation, computeTarget is called with velocity 0f and an infinite
            // velocity threshold, and an offset that maps to no anchor falls back to currentValue.
            val target = animationTarget.value ?: computeTarget(
                offset.value,
                getOffset(anchors, currentValue) ?: offset.value,
                anchors.keys,
                thresholds,
                0f,
                Float.POSITIVE_INFINITY
            )
            return anchors[target] ?: currentValue
        }

    /**
     * Locked values stay in this map; getUnlocked filters them out wherever only unlocked anchors
     * count.
     */
    internal var anchors by mutableStateOf(mapOf<Float, T>())
    internal var lockedAnchors by mutableStateOf(setOf<T>())
    /**
     * Suspends until the unlocked anchors are non-empty, then emits that map once and completes,
     * so each collect in animateTo and performFling runs its block a single time.
     */
    private val latestNonEmptyAnchorsFlow: Flow<Map<Float, T>> =
        snapshotFlow { anchors }
            .map { it.getUnlocked() }
            .filter { it.isNotEmpty() }
            .take(1)

    /**
     * Range of all anchors; it stays infinite until processNewAnchors first sets it.
     */
    private var fullMinBound = Float.NEGATIVE_INFINITY
    private var fullMaxBound = Float.POSITIVE_INFINITY

    /**
     * Range of unlocked anchors: performDrag stops at it, and draggableState applies resistance
     * beyond it.
     */
    private var unlockedMinBound = Float.NEGATIVE_INFINITY
    private var unlockedMaxBound = Float.POSITIVE_INFINITY

    /**
     * Every move passes through here. E.g. with unlocked 0..500, full 0..800 and absoluteOffset
     * 450, a delta of 100 gives 550, an unlocked overflow of 50 and a full overflow of 0; unless
     * an animation holds the offset outside, offset becomes 500 plus resistance and overflow
     * becomes 50.
     */
    internal val draggableState = DraggableState { delta ->
        val newAbsoluteValue = absoluteOffset.value + delta

        val fullBound = newAbsoluteValue.coerceIn(fullMinBound, fullMaxBound)
        val unlockedBound = newAbsoluteValue.coerceIn(unlockedMinBound, unlockedMaxBound)
        val unlockedClampedOverflow = newAbsoluteValue - unlockedBound
        val fullClampedOverflow = newAbsoluteValue - fullBound

        // Resistance is computed from the unlocked overflow and added in both branches below; with
        // no ResistanceConfig it adds nothing.
        val resistanceDelta = resistance?.computeResistance(unlockedClampedOverflow) ?: 0f

        val clampedNewUnlockedValue = unlockedBound + resistanceDelta
        val clampedNewFullValue = fullBound + resistanceDelta

        when {
            // With no unlocked overflow, or while currentValue equals
            // SharedBottomSheetValue.Hidden, the offset may reach the full bounds.
            unlockedClampedOverflow == 0f || currentValue == SharedBottomSheetValue.Hidden -> {
                offsetState.value = clampedNewFullValue
                overflowState.value = fullClampedOverflow
            }
            else -> {
                // An animation that already sits outside the unlocked range keeps following the
                // full bounds, so it is not pulled back to the unlocked edge while it runs.
                val shouldOffsetStickToFullBounds = isAnimationRunning &&
                    (unlockedMinBound..unlockedMaxBound).contains(offsetState.value).not()
                offsetState.value =
                    if (shouldOffsetStickToFullBounds) clampedNewFullValue else clampedNewUnlockedValue
                overflowState.value = unlockedClampedOverflow
            }
        }

        // Stored unclamped, so the next delta starts from the true dragged position rather than
        // from the clamped offset.
        absoluteOffset.value = newAbsoluteValue
    }

    /**
     * Acts only while anchors is still empty, and throws IllegalArgumentException if currentValue
     * has no anchor in newAnchors.
     */
    internal fun ensureInit(newAnchors: Map<Float, T>) {
        if (anchors.isEmpty()) {
            // the initial offset is taken from the anchor of the initial value
            val initialOffset = getOffset(newAnchors, currentValue)
            requireNotNull(initialOffset) { "The initial value must have an associated anchor." }
            offsetState.value = initialOffset
            absoluteOffset.value = initialOffset
        }
    }

    /**
     * Processes changes to the [anchors] property in a synchronized order with [animateTo] and
     * [animateInternalToOffset]
     */
    internal suspend fun processNewAnchors(
        oldAnchors: Map<Float, T>,
        newAnchors: Map<Float, T>
    ) {
        // A completed gate would let new animations through without waiting, so a fresh one is
        // created for this round.
        if (processingDeferrable.isCompleted) processingDeferrable = CompletableDeferred()
        val newUnlockedAnchors = newAnchors.getUnlocked()
        var targetOffset: Float? = null
        when {
            // First anchors: the bounds are taken from them, and the code throws if the map or its
            // unlocked part is empty or if currentValue lacks an anchor.
            oldAnchors.isEmpty() -> {
                // need to do the regular init, and nothing else in this tick
                fullMinBound = newAnchors.keys.minOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("New anchors are empty!")
                fullMaxBound = newAnchors.keys.maxOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("New anchors are empty!")

                unlockedMinBound = newUnlockedAnchors.keys.minOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("Unlocked new anchors are empty!")
                unlockedMaxBound = newUnlockedAnchors.keys.maxOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("Unlocked new anchors are empty!")

                targetOffset = getOffset(newAnchors, currentValue)
                    ?: throw IllegalArgumentException("The initial value must have " +
                            "an associated anchor.")

                // A snap moves absoluteOffset onto the anchor without waiting on
                // processingDeferrable.
                snapInternalToOffset(targetOffset)
            }
            newAnchors != oldAnchors -> {
                // The bounds are opened before re-targeting and set again from the new anchors
                // further down.
                fullMinBound = Float.NEGATIVE_INFINITY
                fullMaxBound = Float.POSITIVE_INFINITY

                unlockedMinBound = Float.NEGATIVE_INFINITY
                unlockedMaxBound = Float.POSITIVE_INFINITY
                when(val target = animationTarget.value) {
                    null -> {
                        // With no animation, the old value is looked up at the exact current
                        // offset; its new unlocked offset is used, or else the unlocked anchor
                        // nearest to the offset.
                        val newTargetCurrentOrClosest = oldAnchors[offset.value].let {
                            if (it == currentValue) currentValue else it
                        }.let {
                            getOffset(newUnlockedAnchors, it)
                                ?: newUnlockedAnchors.keys.minByOrNull { abs(it - offset.value) }
                                ?: throw DeveloperException
                                    .DoubleBangAssertion("Target offset could not be derived!")
                        }

                        targetOffset = newTargetCurrentOrClosest
                    }
                    else -> {
                        // During an animation the same lookup starts from the old value at the
                        // animation's target, falling back to the unlocked anchor nearest to that
                        // target.
                        val correct = getOffset(
                            newUnlockedAnchors,
                            oldAnchors[target]
                        ) ?: newUnlockedAnchors.keys.minByOrNull { abs(it - target) }
                        ?: throw DeveloperException
                                .DoubleBangAssertion("Target offset could not be derived for animation!")
                        targetOffset = correct
                    }
                }

                // currentValue moves to the chosen unlocked anchor at once, before any animation
                // starts.
                currentValue = newUnlockedAnchors.getValue(targetOffset)

                fullMinBound = newAnchors.keys.minOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("Full min bound could not be derived")
                fullMaxBound = newAnchors.keys.maxOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("Full max bound could not be derived")

                unlockedMinBound = newUnlockedAnchors.keys.minOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("Unlocked min bound could not be derived")
                unlockedMaxBound = newUnlockedAnchors.keys.maxOrNull()
                    ?: throw DeveloperException.DoubleBangAssertion("Unlocked max bound could not be derived")

                // An animation is started here only when none waits on the gate. Completing the
                // gate with Continue first lets it pass its own await at once, and an animation
                // that throws ends with a snap to the target.
                if (isAnimationWaiting.not()) {
                    deferAnimation = false
                    if (processingDeferrable.isActive)
                        processingDeferrable.complete(Defer.Continue)
                    runCatching {
                        animateInternalToOffset(targetOffset, animationSpec)
                    }.onFailure {
                        snapInternalToOffset(targetOffset)
                    }
                }
            }
            else -> Unit
        }
        // A waiting animation receives ChangeTo and uses the offset only if deferAnimation was set
        // when it started. When the anchors did not change the offset sent is 0f, and completing a
        // gate that is already completed has no effect.
        if (deferAnimation.not())
            processingDeferrable.complete(Defer.ChangeTo(targetOffset ?: 0f))
    }

    /**
     * Dragging by the gap from absoluteOffset puts absoluteOffset exactly on target, though
     * draggableState may still clamp offset.
     */
    private suspend fun snapInternalToOffset(target: Float) {
        draggableState.drag {
            dragBy(target - absoluteOffset.value)
        }
    }

    internal suspend fun animateInternalToOffset(target: Float, spec: AnimationSpec<Float>) {
        // deferAnimation is read at call time, and that value decides whether a later ChangeTo
        // replaces target.
        val deferred = deferAnimation
        // Set before waiting, so that targetValue and processNewAnchors see the pending target.
        animationTarget.value = target
        isAnimationWaiting = true
        val processingStatus = try {
            processingDeferrable.await()
        } catch (e: CancellationException) {
            isAnimationWaiting = false
            animationTarget.value = null
            throw e
        }
        val innerTarget = when(processingStatus) {
            // Cancel returns without moving the offset.
            Defer.Cancel -> {
                isAnimationRunning = false
                isAnimationWaiting = false
                animationTarget.value = null
                return
            }
            is Defer.ChangeTo -> if(deferred) processingStatus.value else target
            Defer.Continue -> target
        }
        isAnimationWaiting = false
        animationTarget.value = innerTarget
        draggableState.drag {
            // Each frame dispatches only the change since the previous frame, so every step passes
            // through draggableState's clamping and resistance.
            var prevValue = absoluteOffset.value
            animationTarget.value = innerTarget
            isAnimationRunning = true
            try {
                Animatable(prevValue).animateTo(innerTarget, spec) {
                    dragBy(this.value - prevValue)
                    prevValue = this.value
                }
            } finally {
                // Cleared even when the animation is cancelled, so draggableState stops following
                // the full bounds.
                animationTarget.value = null
                isAnimationRunning = false
            }
        }
    }

    /**
     * Keeps the entries whose value is not in lockedAnchors, reading lockedAnchors on every call.
     */
    private fun Map<Float, T>.getUnlocked(): Map<Float, T> =
        filterValues { !lockedAnchors.contains(it) }

    /**
     * The animation spec used when animating towards an anchor.
     */
    abstract val animationSpec: AnimationSpec<Float>

    abstract val confirmStateChange: (newValue: T) -> Boolean

    /**
     * Passed to computeTarget together with the anchors; the default returns 0f.
     */
    internal var thresholds: (a: Float, b: Float) -> Float by mutableStateOf({ _, _ -> 0f })

    /**
     * Only performFling passes this threshold to computeTarget; targetValue passes an infinite one
     * instead.
     */
    internal var velocityThreshold: Float by mutableStateOf(0f)

    internal var resistance: ResistanceConfig? by mutableStateOf(null)

    /**
     * Animate to the anchor of [targetValue] once non-empty anchors are available.
     *
     * @param targetValue The target value of the animation
     * @param anim The animation spec to use
     */
    suspend fun animateTo(
        targetValue: T,
        anim: AnimationSpec<Float> = animationSpec,
    ) {
        // The target's offset is looked up in unlocked anchors only, so a locked or unanchored
        // target does not move. Either way, currentValue is then set to an unlocked anchor within
        // 0.5 px of absoluteOffset, or left unchanged if there is none.
        latestNonEmptyAnchorsFlow.collect { newAnchors ->
            try {
                getOffset(newAnchors, targetValue)?.let { targetOffset ->
                    animateInternalToOffset(targetOffset, anim)
                }
            } finally {
                val endOffset = absoluteOffset.value
                currentValue = newAnchors.filterKeys { abs(it - endOffset) < 0.5f }
                    .values.firstOrNull() ?: currentValue
            }
        }
    }

    /**
     * Perform fling with settling to the anchor determined by [velocity] and the thresholds.
     * If there is no such anchor or [confirmStateChange] returns `false`, the settle goes back
     * to the anchor of [currentValue].
     *
     * @param velocity The velocity the fling and settle should start with
     */
    suspend fun performFling(velocity: Float) {
        // Returns without moving if currentValue has no unlocked anchor.
        latestNonEmptyAnchorsFlow.collect { anchors ->
            val lastAnchor = getOffset(anchors, currentValue) ?: return@collect
            when (val target =
                anchors[computeTarget(offset.value, lastAnchor, anchors.keys, thresholds, velocity, velocityThreshold)]) {
                // When the computed offset has no anchor, or when confirmStateChange refuses the
                // change, the settle goes back to lastAnchor.
                null -> animateInternalToOffset(lastAnchor, animationSpec)
                else -> {
                    // animateTo collects the anchors again and also updates currentValue.
                    if (confirmStateChange(target)) animateTo(target)
                    else animateInternalToOffset(lastAnchor, animationSpec)
                }
            }
        }
    }

    /**
     * Drags the offset by [delta], clamped to the bounds of the unlocked anchors.
     *
     * @param delta The amount to drag by, in **pixels**
     * @return The **consumed** drag, as a signed float pixel value.
     */
    fun performDrag(delta: Float): Float {
        // Clamps the resulting absoluteOffset rather than the delta: e.g. absoluteOffset 480 with
        // an unlocked max of 500 and a delta of 50 consumes 20. Starting from outside the range,
        // the result points back inside whatever the delta's sign.
        val dragClampedToBounds = (absoluteOffset.value + delta)
            .coerceIn(unlockedMinBound, unlockedMaxBound).minus(absoluteOffset.value)
        // A zero result dispatches nothing.
        if (dragClampedToBounds.absoluteValue > 0f) {
            draggableState.dispatchRawDelta(dragClampedToBounds)
        }
        return dragClampedToBounds
    }

    /**
     * Stops deferring later animations and lets a waiting one proceed to its own target.
     */
    fun onDeferPreconditionsProvided() {
        deferAnimation = false
        if (processingDeferrable.isActive)
            processingDeferrable.complete(Defer.Continue)
    }

    /**
     * Turns deferring on and cancels a waiting animation. The gate is always replaced, so the next
     * animation waits for another completion.
     */
    fun onDeferPreconditionsChanged() {
        deferAnimation = true
        if (processingDeferrable.isActive)
            processingDeferrable.complete(Defer.Cancel)
        if (processingDeferrable.isCompleted)
            processingDeferrable = CompletableDeferred()
    }

    fun lockAnchor(vararg values: T) {
        // Assigning a new set, rather than mutating the old one, is what records the change in
        // snapshot state.
        lockedAnchors =
            lockedAnchors.toMutableSet().also { set ->
                set.addAll(values.toSet())
            }
        // The unlocked bounds follow the current anchors; if no anchor remains unlocked, the
        // previous bounds are kept.
        anchors.getUnlocked().keys.run {
            minOrNull()?.let { unlockedMinBound = it }
            maxOrNull()?.let { unlockedMaxBound = it }
        }
    }

    fun unlockAnchor(vararg values: T) {
        lockedAnchors =
            lockedAnchors.toMutableSet().also { set ->
                set.removeAll(values.toSet())
            }
        // The bounds widen to include the newly unlocked anchors; with empty anchors they stay
        // unchanged.
        anchors.getUnlocked().keys.run {
            minOrNull()?.let { unlockedMinBound = it }
            maxOrNull()?.let { unlockedMaxBound = it }
        }
    }

    /**
     * Only currentValue is saved; a restored state starts with offset 0f and empty anchors until
     * ensureInit or processNewAnchors runs.
     */
    companion object {
        /**
         * The default [Saver] implementation for [CommonSwipeableState].
         */
        @ExperimentalMaterialApi
        fun <T : Any> Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (T) -> Boolean,
            deferAnimation: Boolean,
        ) = Saver<CommonSwipeableState<T>, T>(
            save = { it.currentValue },
            restore = { restoredValue ->
                val spec = animationSpec
                val confirm = confirmStateChange
                object : CommonSwipeableState<T>(restoredValue, deferAnimation) {
                    override val animationSpec: AnimationSpec<Float> = spec
                    override val confirmStateChange: (newValue: T) -> Boolean = confirm
                }
            },
        )
    }
}
