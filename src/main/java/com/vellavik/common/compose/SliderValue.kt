/*
 * Describes the two kinds of value a slider can hold: discrete steps with a display format per
 * step, or a continuous float progress. Each variant pairs its slider state with a callback for
 * ongoing changes and one for the final set. A companion factory builds a Step from raw integers
 * by attaching a format to each value.
 */
package com.vellavik.common.compose

import com.vellavik.common.compose.state.CommonDefaultSliderState
import com.vellavik.common.compose.state.CommonStepSliderState
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.StringResource

sealed interface SliderValue {

    class Step(
        val state: CommonStepSliderState,
        val stepList: List<Config>,
        val onStepChange: (Int) -> Unit,
        val onStepSet: (Int) -> Unit,
    ): SliderValue {

        class Config(val value: Int, val displayFormat: StringResFormat)
    }

    class Progress(
        val state: CommonDefaultSliderState,
        val onProgressChange: (Float) -> Unit,
        val onProgressSet: () -> Unit,
    ): SliderValue

    companion object {

        /**
         * Produces one Config per entry of stepList, in the same order and keeping duplicates, so
         * an empty list gives an empty stepList.
         */
        fun Step(
            state: CommonStepSliderState,
            stepList: List<Int>,
            displayFormat: Int,
            formatStep: (Int) -> StringResFormat = { StringResFormat.placeholder() },
            onStepChange: (Int) -> Unit,
            onStepSet: (Int) -> Unit,
        ) = Step(
            state = state,
            stepList = stepList
                .map<Int, Step.Config> { value ->
                    Step.Config(
                        value = value,
                        // A non-zero string resource id takes precedence over the formatter
                        displayFormat = if (displayFormat != 0) {
                            // For stepList [1, 5], each Config gets the same resource formatted
                            // with its own value.
                            StringResFormat(StringResource(displayFormat), value)
                        } else formatStep(value)
                    )
                },
            onStepChange = onStepChange,
            onStepSet = onStepSet,
        )
    }
}
