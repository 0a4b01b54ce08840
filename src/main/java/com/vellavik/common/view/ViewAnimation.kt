package com.vellavik.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * One shared animator per tag; a second call with the same tag restarts that animator instead of
 * running two at once.
 */
private val animators = mutableMapOf<String, ValueAnimator>()

fun animatorOfFloat(
    floatValues: FloatArray,
    duration: Long,
    startDelay: Long = 0L,
    interpolator: Interpolator = LinearInterpolator(),
    onAnimationEnd: () -> Unit = {},
    tag: String,
    onUpdate: (ValueAnimator) -> Unit
): ValueAnimator {
    // Values are set after setup, and start follows, so the first frame uses the new duration and
    // interpolator.
    val valueAnimator = animator(duration, tag, startDelay, interpolator, onUpdate, onAnimationEnd)
        .apply { setFloatValues(*floatValues) }

    valueAnimator.start()

    return valueAnimator
}

fun animatorOfInt(
    intValues: IntArray,
    duration: Long,
    tag: String,
    startDelay: Long = 0L,
    onUpdate: (ValueAnimator) -> Unit
): ValueAnimator {
    val valueAnimator = animator(duration, tag, startDelay, LinearInterpolator(), onUpdate) {}
        .apply { setIntValues(*intValues) }

    valueAnimator.start()

    return valueAnimator
}

// Reuses the animator registered under the tag, cancelling whatever it was running before
fun animator(
    duration: Long,
    tag: String,
    startDelay: Long = 0L,
    interpolator: Interpolator,
    onUpdate: (ValueAnimator) -> Unit,
    onAnimationEnd: () -> Unit
) = (animators[tag] ?: ValueAnimator()).apply {
    // Cancel runs before listeners are cleared, so the previous end listener still fires and
    // removes the tag; it is registered again right after, so the tag maps to this instance.
    cancel()
    removeAllListeners()
    animators[tag] = this
    setDuration(duration)
    setStartDelay(startDelay)
    setInterpolator(interpolator)
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animators.remove(tag)
            // Clears only this run's listeners so a later reuse starts without stale update
            // callbacks.
            this@apply.removeListener(this)
            this@apply.removeAllUpdateListeners()
            onAnimationEnd()
        }
    })
    addUpdateListener { onUpdate(it) }
}
