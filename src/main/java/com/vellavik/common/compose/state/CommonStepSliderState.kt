package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The state of a step slider.
 *
 * Allows to listen and change values inside the step slider, which normally would be encapsulated inside binding.
 */
class CommonStepSliderState(
    initialStep: Int
) {

    /**
     * The last step that was set via [setStep] with updateLastNotifiedStep enabled.
     */
    var lastNotifiedStep = initialStep
        /**
         * Plain field, not snapshot state, so reading it does not cause recomposition.
         */
        private set

    /**
     * Moves with every setStep call, while lastNotifiedStep can lag behind it, for example while
     * dragging.
     */
    var currentStep by mutableIntStateOf(initialStep)
        private set

    var isLoading by mutableStateOf(false)

    /**
     * Sets the step of the slider
     * @param step the step to set the slider to
     * @param updateLastNotifiedStep Whether to store [step] also in [lastNotifiedStep]
     */
    fun setStep(
        step: Int,
        updateLastNotifiedStep: Boolean = true,
    ) {
        currentStep = step
        // Pass false for intermediate steps so that lastNotifiedStep keeps the last committed
        // value, for example 3 while currentStep moves to 5.
        if (updateLastNotifiedStep) {
            lastNotifiedStep = step
        }
    }

}
