/*
 * Draws a vertical slider in three forms: a display-only bar, a touch-driven continuous bar, and a
 * touch-driven stack of step segments. CommonVerticalSlider picks the form from the style, and
 * InteractiveSlider then picks from the value kind. The drawn height comes from a shared state
 * object that the touch handlers also write, and the caller hears of changes through change
 * callbacks during a drag and set callbacks on release. The pixel height is stored during layout
 * and read by the touch handlers, so touches are mapped against the height of the last layout
 * pass. The bottom edge means empty and the top edge means full.
 */
package com.vellavik.common.compose

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.graphics.TransformOrigin
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonDefaultSliderState
import com.vellavik.common.compose.state.rememberCommonStepSliderState
import com.vellavik.common.util.resource.localizedStringResource
import kotlin.math.floor

/**
 * Common vertical slider with progress or steps.
 */
@Composable
fun CommonVerticalSlider(style: VerticalSliderStyle) {
    // Display-only styles are drawn without any touch handling. Interactive styles are split
    // further by value kind in InteractiveSlider.
    when (style) {
        is VerticalSliderStyle.DisplayOnly -> DisplayOnlySlider(style)
        is VerticalSliderStyle.Interactive -> InteractiveSlider(style)
    }
}

/**
 * Stacks three layers in one clipped box: the track, a filled bar scaled up from the bottom, and
 * then the caller's foreground content.
 */
@Composable
private fun DisplayOnlySlider(only: VerticalSliderStyle.DisplayOnly) =
    Box(
        modifier = Modifier
            .width(SliderDimensions.widthDp(sliderSize = only.size))
            .height(SliderDimensions.heightDp(sliderSize = only.size))
            .clip(SliderDimensions.corners(sliderSize = only.size)),
    ) {
        // The full track is drawn first, so the unfilled part shows through above the scaled bar.
        Box(
            modifier = Modifier
                .background(SliderColor.displayTrackColor())
                .fillMaxSize(),
        )

        val sliderValue = only.sliderValue
        // Gives the filled fraction. For steps, the fraction counts how many entries up to and
        // including the current one are filled. With five entries and the current step matching
        // the second entry, index 1 gives (1 + 1) * (1 / 5) = 0.4. If no entry matches,
        // indexOfFirst returns -1 and the fraction is 0, so the bar is empty.
        val f = when (sliderValue) {
            is SliderValue.Progress -> sliderValue.state.currentProgress
            is SliderValue.Step -> {
                val index = sliderValue.stepList.indexOfFirst {
                    it.value == sliderValue.state.currentStep
                }
                (index + 1F).times(1F / sliderValue.stepList.size.toFloat())
            }
        }

        // The target fraction is animated so the bar glides between values. Its value is read
        // inside graphicsLayer, so each frame only redraws the layer.
        val animatedProgress = SliderAnimation.animateProgress(
            progress = f
        )

        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Scaling in the draw layer leaves layout alone. A pivot at pivotFractionY 1
                    // keeps the bar anchored to the bottom edge, so 0.4 fills the lower 40%.
                    scaleY = animatedProgress.value
                    transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)
                }
                .background(SliderColor.progressColor())
                .fillMaxSize(),
        )

        // The foreground is drawn last, so it sits above the bar and inside the same clip.
        only.foregroundContent()
    }

/**
 * Only the progress variant takes displayProgressLabel. The step variant always labels each
 * segment.
 */
@Composable
private fun InteractiveSlider(interactive: VerticalSliderStyle.Interactive) =
    when (val sliderValue = interactive.sliderValue) {
        is SliderValue.Progress -> InteractiveProgressSlider(
            interactive = interactive,
            progress = sliderValue,
            displayProgressValue = interactive.displayProgressLabel
        )

        is SliderValue.Step -> InteractiveStepSlider(
            interactive = interactive,
            step = sliderValue
        )
    }

/**
 * Continuous slider in which touches write the state directly. The bar, the minimum marker and the
 * optional percent label are all drawn from that state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun InteractiveProgressSlider(
    interactive: VerticalSliderStyle.Interactive,
    progress: SliderValue.Progress,
    displayProgressValue: Boolean
) {
    // Holds the whole-percent value of the last reported release. It starts at -1, which no
    // percent from 0 to 100 can equal, so the first release always reports.
    var lastSetStep by remember { mutableStateOf(-1) }
    // Pixel height of the clipped box. It is written during layout and read by the touch handler,
    // and it stays 0 until the first measure.
    var sliderSize by remember { mutableStateOf(0) }

    // The outer box is unclipped, so the label can overlay the top of the slider.
    Box {
        BoxWithConstraints(
            modifier = Modifier
                .width(SliderDimensions.widthDp(sliderSize = interactive.size))
                .height(SliderDimensions.heightDp(sliderSize = interactive.size))
                .clip(SliderDimensions.corners(sliderSize = interactive.size))
                .pointerInteropFilter(
                    onTouchEvent = { event ->
                        when (event.action) {
                            // Down and move are handled alike, so a tap jumps straight to the
                            // touched height. Any other action, such as a cancel, returns false
                            // and is left unconsumed.
                            MotionEvent.ACTION_DOWN,
                            MotionEvent.ACTION_MOVE -> {
                                // With a height of 400 px, a touch at y = 100 gives 1 - 0.25 =
                                // 0.75. A touch above the top gives 1, and a touch below the
                                // minimum's height gives the minimum.
                                val newProgress =
                                    calculateProgress(
                                        minProgress = progress.state.minProgress,
                                        progressY = event.y,
                                        sliderHeight = sliderSize
                                    )
                                // A move that maps to the same value fires no callback.
                                if (progress.state.currentProgress != newProgress) {
                                    progress.state.setProgress(newProgress)
                                    progress.onProgressChange(newProgress)
                                }
                            }

                            MotionEvent.ACTION_UP -> {
                                // The release value is turned into a whole percent, so 0.756
                                // becomes 75. onProgressSet fires only when this differs from the
                                // last reported release, so releasing twice at the same percent
                                // reports once.
                                val newProgress = (progress.state.currentProgress * 100).toInt()
                                if (lastSetStep != newProgress) {
                                    lastSetStep = newProgress
                                    progress.onProgressSet()
                                }
                            }

                            else -> return@pointerInteropFilter false
                        }
                        true
                    }
                )
        ) {
            // This is the height of the clipped box that receives the touches, so touch y and
            // sliderSize share one coordinate space.
            sliderSize = constraints.maxHeight

            Box(
                modifier = Modifier
                    .background(SliderColor.trackColor())
                    .fillMaxSize(),
            )

            // Below the minimum, the bar is scaled by current / min and pivoted at the top. With a
            // minimum of 0.25 and a current value of 0.1, it covers the top 40% of the box. At or
            // above the minimum, it is scaled by the current value from the bottom, so 0.6 fills
            // the lower 60%.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        scaleY = if (progress.state.minProgress > progress.state.currentProgress) {
                            progress.state.currentProgress / progress.state.minProgress
                        } else {
                            progress.state.currentProgress
                        }
                        transformOrigin =
                            if (progress.state.minProgress > progress.state.currentProgress) {
                                TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0f)
                            } else {
                                TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)
                            }
                    }
                    .background(SliderColor.progressColor())
                    .fillMaxSize(),
            )

            // The minimum marker is drawn only when a minimum above zero exists.
            if (progress.state.minProgress > 0f) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(CommonTheme.spacings.space025)
                        .graphicsLayer {
                            // The thin track-coloured line marks the minimum. While the value is
                            // at or above the minimum, it sits at (1 - min) of the height from the
                            // top. Below the minimum, it moves with the shrinking bar. With a
                            // height of 400 px and a minimum of 0.25, the line is moved down 300 px.
                            val offset = sliderSize * (
                                if (progress.state.minProgress <= progress.state.currentProgress) {
                                    1 - progress.state.minProgress
                                } else {
                                    progress.state.currentProgress
                                }
                                )
                            // The line starts at the top of the box, so it is moved down by the
                            // offset.
                            translationY = offset
                        }
                        .background(SliderColor.trackColor()),
                )
            }
        }

        // The label is drawn over the slider near its top edge, outside the clip.
        if (displayProgressValue) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = CommonTheme.typography.bold400.copy(color = Color.White).toSpanStyle()
                    ) {
                        // The number is truncated, not rounded, so 0.756 shows as 75. This is the
                        // same conversion the release handler uses.
                        append(
                            (progress.state.currentProgress * 100).toInt().toString()
                        )
                    }
                    withStyle(
                        style = CommonTheme.typography.bold100Copy.copy(color = Color.White).toSpanStyle()
                    ) {
                        // The percent sign uses the smaller style, so the number stands out.
                        append("%")
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = CommonTheme.spacings.space200)
            )
        }
    }
}

// Maps the touch position to a progress value; the bottom of the slider is empty, the top is full.
private fun calculateProgress(minProgress: Float, progressY: Float, sliderHeight: Int) =
    (1F - (progressY / sliderHeight.toFloat())).coerceIn(minProgress, 1F)

/**
 * Slider made of equal segments, one per entry, with the highest entry at the top. A touch selects
 * the segment under the finger, and the segments up to the current one are highlighted.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun InteractiveStepSlider(
    interactive: VerticalSliderStyle.Interactive,
    step: SliderValue.Step
) {
    // Pixel height read by the touch handler. It is 0 until the box has been measured.
    var sliderSize by remember { mutableIntStateOf(0) }

    // Touch handling sits on the outer box, which shares the slider size with the inner column,
    // while the clipping modifier is on the inner column.
    BoxWithConstraints(
        modifier = Modifier
            .width(SliderDimensions.widthDp(sliderSize = interactive.size))
            .height(SliderDimensions.heightDp(sliderSize = interactive.size))
            .pointerInteropFilter(
                onTouchEvent = { event ->
                    when (event.action) {
                        // Picks the entry under the finger. State and callback are updated only
                        // when that entry differs from the current step, so dragging within one
                        // segment fires nothing further.
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            val newConfig = event.calculateNewStep(sliderSize, step)
                            if (step.state.currentStep != newConfig.value) {
                                step.state.setStep(newConfig.value, false)
                                step.onStepChange(newConfig.value)
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            // On release, the current step is reported if it differs from the last
                            // notified step or while the state is loading. Otherwise the release
                            // reports nothing.
                            if (step.state.isLoading || step.state.lastNotifiedStep != step.state.currentStep) {
                                step.onStepSet(step.state.currentStep)
                            }
                        }

                        else -> return@pointerInteropFilter false
                    }
                    true
                }
            ),
    ) {
        // The outer box is sized like the column, so maxHeight matches the column's sized height.
        sliderSize = constraints.maxHeight

        // Each segment has weight 1, so all segments share the height equally, whatever the list
        // length.
        Column(
            modifier = Modifier
                .width(SliderDimensions.widthDp(sliderSize = interactive.size))
                .height(SliderDimensions.heightDp(sliderSize = interactive.size))
                .clip(SliderDimensions.corners(sliderSize = interactive.size)),
        ) {
            // The highest step is drawn at the top, so the list is walked in reverse.
            for (i in step.stepList.indices) {
                // The loop counter runs top-down while index runs bottom-up. With five entries, i
                // = 0 draws entry 4 at the top.
                val index = step.stepList.size - i - 1
                val config = step.stepList[index]
                // This is the same for every segment. It is -1 when no entry matches the current
                // step, and then no segment is highlighted.
                val position =
                    step.stepList.indexOfFirst { it.value == step.state.currentStep }
                // A segment is lit when it sits at or below the current entry. With the current
                // entry at position 2, entries 0, 1 and 2, the bottom three segments, are
                // highlighted.
                val isHighlighted = position >= index

                // The top padding is taken from the loop counter, so the top segment passes 0.
                val modifier = Modifier
                    .padding(top = SliderDimensions.dividerSize(totalSteps = i))
                    .fillMaxWidth()
                    .weight(1F)
                    .background(SliderColor.stepColor(isHighlighted))

                Box(modifier = modifier) {
                    // The number shown is the first format value. It is drawn large, with the rest
                    // of the formatted text drawn small after it.
                    val value = config.displayFormat.values.first()
                    // The unit is the formatted text with the number's digits cut out. If the
                    // format yields "5 s" for the value 5, the unit becomes " s". Every occurrence
                    // of those digits is removed.
                    val unit = String.format(
                        localizedStringResource(config.displayFormat.stringRes),
                        value
                    ).replace(value.toString(), "")

                    Row(
                        modifier = Modifier
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = CommonTheme.typography.bold400.copy(color = Color.White).toSpanStyle()
                                ) {
                                    append(value.toString())
                                }
                                withStyle(
                                    style = CommonTheme.typography.bold100Copy.copy(color = Color.White).toSpanStyle()
                                ) {
                                    append(unit)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Turns the touch y into an entry index, with the bottom segment at index 0. The minimum is 0
 * here, so any height can be reached.
 */
private fun MotionEvent.calculateNewStep(
    sliderSize: Int,
    sliderValue: SliderValue.Step
): SliderValue.Step.Config {
    val progress = calculateProgress(
        minProgress = 0F,
        progressY = y,
        sliderHeight = sliderSize
    )
    val steps = sliderValue.stepList
    // The slider is split into equal bands. With five entries and a height of 500 px, y = 120
    // gives progress 0.76, and 0.76 / 0.2 = 3.8 floors to 3. At y = 0 the progress is 1, giving 5,
    // which is capped to the last index, 4.
    val position = floor(progress / (1F / steps.size.toFloat())).toInt().coerceAtMost(steps.size - 1)

    return steps[position]
}

/**
 * Display-only progress previews show an empty bar, a 70% bar and a full bar at the small size.
 */
@CommonPreview
@Composable
private fun CommonVerticalSliderDisplayOnly0Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(initialProgress = 0F, minProgress = 0F),
                onProgressChange = {},
                onProgressSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderDefault70Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(initialProgress = .7F, minProgress = 0F),
                onProgressChange = {},
                onProgressSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderDisplayOnly100Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(initialProgress = 1F, minProgress = 0F),
                onProgressChange = {},
                onProgressSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

/**
 * Display-only step previews show the bar filled up to the current entry's position in the list.
 */
@CommonPreview
@Composable
private fun CommonVerticalSliderDisplayOnlyStep1Preview2Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 1),
                stepList = (1..5).toList(),
                displayFormat = R.string.generic_format_seconds,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderDisplayOnlyStep2Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 2),
                stepList = (1..5).toList(),
                displayFormat = R.string.generic_format_seconds,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderDisplayOnlyStep5Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 5),
                stepList = (1..5).toList(),
                displayFormat = R.string.generic_format_minutes_long,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderDisplayOnlyStep3Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.DisplayOnly(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 3),
                stepList = (1..3).toList(),
                displayFormat = R.string.generic_format_minutes_long,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Small,
        ),
    )
}

/**
 * The interactive progress previews use a minimum of 0.25. This one starts exactly at the minimum,
 * so the bar and the marker line meet.
 */
@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveProgress25Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(
                    initialProgress = .25F,
                    minProgress = .25F
                ),
                onProgressChange = {},
                onProgressSet = {},
            ),
            size = SliderSize.Small,
            displayProgressLabel = true
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveProgress50Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(
                    initialProgress = .5F,
                    minProgress = .25F
                ),
                onProgressChange = {},
                onProgressSet = {},
            ),
            size = SliderSize.Small,
            displayProgressLabel = true
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveProgress100Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(
                    initialProgress = 1F,
                    minProgress = .25F
                ),
                onProgressChange = {},
                onProgressSet = {},
            ),
            size = SliderSize.Small,
            displayProgressLabel = true
        ),
    )
}

/**
 * The interactive step previews use the large size, and each segment carries its own value label.
 */
@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveStep1Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 1),
                stepList = (1..5).toList(),
                displayFormat = R.string.generic_format_seconds,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Large,
            displayProgressLabel = true
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveStep2Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 2),
                stepList = (1..5).toList(),
                displayFormat = R.string.generic_format_seconds,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Large,
            displayProgressLabel = true
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveStep5Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 5),
                stepList = (1..5).toList(),
                displayFormat = R.string.generic_format_minutes_long,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Large,
            displayProgressLabel = true
        ),
    )
}

@CommonPreview
@Composable
private fun CommonVerticalSliderInteractiveStep3Preview() {
    CommonVerticalSlider(
        style = VerticalSliderStyle.Interactive(
            sliderValue = SliderValue.Step(
                state = rememberCommonStepSliderState(initialStep = 3),
                stepList = (1..3).toList(),
                displayFormat = R.string.generic_format_minutes_long,
                onStepChange = {},
                onStepSet = {},
            ),
            size = SliderSize.Large,
            displayProgressLabel = true
        ),
    )
}
