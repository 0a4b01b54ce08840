/*
 * Pairs a transition choice with a portrait lock. Each transition holds three animation resource
 * ids that two overridePendingTransition calls use.
 */
package com.vellavik.common.app

import android.app.Activity
import com.vellavik.common.R

/**
 * How a common activity opens and closes, and whether it stays in portrait.
 */
data class CommonActivityConfig(
    val animation: CommonActivityAnimation = CommonActivityAnimation.None,
    val lockPortrait: Boolean = true,
) {

    /**
     * The window transition played when the activity opens and when it finishes.
     */
    enum class CommonActivityAnimation(
        private val enterAnim: Int,
        private val stayAnim: Int,
        private val exitAnim: Int,
    ) {
        /**
         * Zero ids tell overridePendingTransition to play no animation.
         */
        None(0, 0, 0),
        FadeInOut(R.anim.common_fade_in, 0, R.anim.common_fade_out),
        /**
         * stayAnim keeps the other screen in place: it is the outgoing animation when this
         * activity opens and the incoming one when it closes.
         */
        SlideUpDown(R.anim.common_slide_in_up, R.anim.common_stay, R.anim.common_slide_out_down);

        @Suppress("DEPRECATION")
        fun animateIn(activity: Activity) {
            activity.overridePendingTransition(enterAnim, stayAnim)
        }

        /**
         * Runs [finish] (the activity's real finish) and then plays the closing transition.
         */
        @Suppress("DEPRECATION")
        fun animateOut(activity: Activity, finish: () -> Unit) {
            // finish runs first because overridePendingTransition takes effect only right after
            // finish or startActivity.
            finish()
            activity.overridePendingTransition(stayAnim, exitAnim)
        }
    }
}
