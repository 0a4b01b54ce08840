/*
 * Shows and hides a progress overlay on a target view as progress states arrive, optionally
 * waiting before it appears. onProgressStateChange sends Shown to a delayed fade-in through
 * ActionDelayer and ProgressAnimator, and sends Hidden to cancelling any pending show and hiding
 * the target at once. The delay, fade duration and spinner colour are properties whose setters
 * push the new value into the helpers. setTarget must be called before state changes have any
 * visible effect, since the animator works on a null view until then.
 */
package com.vellavik.apps.consumables.views

import android.animation.ValueAnimator
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.utils.LoadingState
import com.vellavik.apps.consumables.utils.ProgressStateObserver
import kotlinx.android.extensions.LayoutContainer

@Deprecated("Deprecated xml view, use Jetpack compose")
class ModalProgressContainer(
    override val containerView: LoadingLayout
) : LayoutContainer, ProgressStateObserver {

    private val actionDelayer = ActionDelayer(Handler(Looper.getMainLooper()))
    private val progressAnimator = ProgressAnimator()

    /**
     * Setters only forward values to the helpers; the fade duration stays at the ValueAnimator
     * default until progressAnimationDuration is set or setUpProgressAnimationDuration is called.
     */
    var showProgressDelay: Boolean = DEFAULT_SHOW_PROGRESS_DELAY
        set(value) {
            field = value
            setUpProgressDelay()
        }

    var progressAnimationDuration: Long = DEFAULT_ANIMATION_DURATION
        set(value) {
            field = value
            setUpProgressAnimationDuration()
        }

    var progressDelay: Long = DEFAULT_DELAY_TIME
        set(value) {
            field = value
            setUpProgressDelay()
        }

    var progressColor = DEFAULT_PROGRESS_COLOR
        set(value) {
            field = value
            applyProgressBarTheme()
        }

    /**
     * With showProgressDelay false the delay becomes 0, which makes ActionDelayer run the show
     * action synchronously instead of posting it.
     */
    fun setUpProgressDelay() {
        if (showProgressDelay) {
            actionDelayer.setDelay(progressDelay)
        } else {
            actionDelayer.setDelay(0)
        }
    }

    fun setUpProgressAnimationDuration() {
        progressAnimator.setDuration(progressAnimationDuration)
    }

    /**
     * Tints the indeterminate drawable of the R.id.progressBar child, using BlendModeColorFilter
     * on API 29 and above and PorterDuff below it; nothing happens if that child is absent.
     */
    fun applyProgressBarTheme() {
        val progressbar = containerView.findViewById<ProgressBar>(R.id.progressBar)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressbar?.indeterminateDrawable?.colorFilter =
                    BlendModeColorFilter(progressColor, BlendMode.SRC_ATOP)
        } else {
            progressbar?.indeterminateDrawable?.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
        }
        progressbar?.invalidate()
    }

    fun setTarget(target: ViewGroup) {
        progressAnimator.view = target
    }

    private fun showProgress() {
        // A hidden target is made INVISIBLE so it keeps its layout space during the delay without
        // being seen; an already visible target is left as it is.
        if (progressAnimator.view?.visibility != View.VISIBLE) {
            progressAnimator.view?.visibility = View.INVISIBLE
        }
        // Only the first show after a hide is scheduled; repeated Shown states are ignored until a
        // Hidden resets the delayer.
        actionDelayer.delay {
            progressAnimator.showProgress()
        }
    }

    private fun hideProgress() {
        actionDelayer.cancelDelaysWithAction {
            progressAnimator.hideProgress()
        }
    }

    override fun onProgressStateChange(state: LoadingState.ProgressState) {
        when (state) {
            is LoadingState.ProgressState.Shown -> showProgress()
            is LoadingState.ProgressState.Hidden -> hideProgress()
        }
    }

    /**
     * The handler is created only for this container, so clearing all of its callbacks drops
     * nothing but a pending show.
     */
    private class ActionDelayer(private val delayHandler: Handler) {

        private var running = false
        private var delayTime: Long = DEFAULT_DELAY_TIME

        fun delay(action: () -> Unit) {
            if (!running) {
                invokeDelayedAction(delayTime, action)
                running = true
            }
        }

        private fun invokeDelayedAction(delayTime: Long, action: () -> Unit) {
            if (delayTime > 0) delayHandler.postDelayed({
                action()
            }, delayTime)
            else action()
        }

        /**
         * Pending work is cleared before the action runs, so a show still waiting never appears;
         * with a 150 ms delay, a Hidden 100 ms after Shown shows nothing.
         */
        fun cancelDelaysWithAction(action: () -> Unit) {
            delayHandler.removeCallbacksAndMessages(null)
            running = false
            action()
        }

        fun setDelay(delayTime: Long) {
            this.delayTime = delayTime
        }
    }


    private inner class ProgressAnimator {

        var view: View? = null

        // Single fade-in animator shared by show, hide and duration changes
        private val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val currentAlphaValue = it.animatedValue as Float
                view?.alpha = currentAlphaValue
            }
        }

        private fun getAnimator(): ValueAnimator {
            return fadeAnimator
        }

        fun showProgress() {
            // The fade starts only when the animator is not both started and running, so a Shown
            // during an active fade does not restart it.
            if (isPaused()) {
                view?.alpha = 0f
                view?.visibility = View.VISIBLE
                getAnimator().start()
            }
        }

        fun hideProgress() {
            // Cancelling leaves alpha wherever the fade stopped, so alpha is reset to 0 for the
            // next fade-in.
            getAnimator().cancel()
            view?.visibility = View.GONE
            view?.alpha = 0f
        }

        fun setDuration(duration: Long) {
            getAnimator().duration = duration
        }

        private fun isPaused(): Boolean {
            return !getAnimator().isStarted || !getAnimator().isRunning
        }
    }

    companion object {
        const val DEFAULT_SHOW_PROGRESS_DELAY = true
        const val DEFAULT_DELAY_TIME = 150L
        const val DEFAULT_ANIMATION_DURATION = 150L
        const val DEFAULT_PROGRESS_COLOR = Color.WHITE
    }
}
