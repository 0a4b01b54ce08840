/*
 * Renders vertical tool controls in Compose from a ToolControlType value. CommonToolControl wraps
 * the variant's content in a throttled, rippling clickable box and dispatches by variant to
 * ButtonControl, SliderControl or one of three two-option switch panels. It then adds a label
 * underneath, but only for Button and DisplayOnly slider variants. The switch panels read the
 * selection from the state object carried by their type. On a click they write the new value into
 * that state and then call the type's callback. All three panels share SwitchButton, and the
 * preview functions render fixed sample configurations.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.state.CommonDefaultSliderState
import com.vellavik.common.compose.state.rememberCommonExoModeState
import com.vellavik.common.compose.state.rememberSwitchState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.ExoMode

/**
 * Define a standard vertical tool control item.
 */
@Composable
fun CommonToolControl(
    modifier: Modifier = Modifier,
    type: ToolControlType,
    label: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Top-arranged and horizontally centered, so the optional label sits centered under the
    // control content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click handler is attached to the Box around the variant content, not to the Column,
        // so tapping the label below does not trigger onClick.
        val elementModifier = Modifier.throttledClickable(
            indication = rememberRipple(),
            onThrottledClick = onClick
        )
        Box(
            modifier = elementModifier
        ) {
            // Chooses the renderer from the concrete ToolControlType. Each switch panel handles
            // its own clicks through SwitchButton in addition to this outer clickable box.
            when (type) {
                is ToolControlType.Button -> {
                    ButtonControl(button = type)
                }

                is ToolControlType.Slider -> {
                    // The label is forwarded because the Interactive slider draws it itself, above
                    // the slider. The DisplayOnly branch does not use it there and gets its label
                    // from the block below instead.
                    SliderControl(slider = type, label = label)
                }

                is ToolControlType.LeftRightHandedControl -> LeftRightHandedControl(type = type)
                is ToolControlType.RestModeControl -> RestModeControl(type = type)
                is ToolControlType.SocketModeControl -> SocketModeControl(type = type)
                else -> {
                }
            }
        }
        // Only Button and Slider.DisplayOnly get a label here. Interactive sliders already drew
        // theirs inside SliderControl, and the switch panels show their own header text, so a
        // label passed with those types (such as the empty string in the previews) is not
        // displayed.
        when (type) {
            is ToolControlType.Button,
            is ToolControlType.Slider.DisplayOnly -> {
                // Only these types have a label below them displayed by default.
                if (label != null) {
                    // The width comes from ToolControlSize.labelWidth for this type, so long text
                    // wraps to at most two lines and is then cut off with an ellipsis.
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(vertical = CommonTheme.spacings.space100)
                            .width(ToolControlSize.labelWidth(type)),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ToolControlTypography.labelTextStyle(),
                    )
                }
            }

            else -> {
                // No label for these types.
            }
        }
    }
}

/**
 * Draws a shaped background layer and, on top of it, a centered row holding the optional icon or
 * animation, an optional gap and the optional value text.
 */
@Composable
private fun ButtonControl(
    button: ToolControlType.Button
) {
    // The outer Box sets the overall size. The background Box and the content Row both fill it, so
    // they overlap exactly.
    Box(
        modifier = Modifier
            // Fill the available width when the button size has no fixed width.
            .then(
                if (ToolControlSize.buttonWidth(button.size).value.isNaN()) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier
                },
            )
            .width(ToolControlSize.buttonWidth(button.size))
            .height(ToolControlSize.buttonHeight()),
    ) {
        //Decorator element
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ToolControlColor.contentColor(button.style),
                    shape = ToolControlShape.shape()
                )
        )
        // Content is centered on both axes over the background. An icon and a value are laid out
        // side by side.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Default draws a tinted icon only when iconRes is non-null. Animated invokes its own
            // composable, so its visuals come entirely from the caller.
            when (button) {
                is ToolControlType.Button.Default -> {
                    if (button.iconRes != null) {
                        Icon(
                            painter = painterResource(button.iconRes),
                            contentDescription = null, //decorative element
                            modifier = Modifier.size(ToolControlSize.iconSize()),
                            tint = ToolControlColor.iconColor(),
                        )
                    }
                }

                is ToolControlType.Button.Animated -> {
                    button.animatedIcon()
                }
            }
            // A gap is inserted only for Large buttons that show both an image and a value. For
            // example, Large with iconRes and value "Value" gives icon, space100 gap, then text.
            // Large with only a value skips the gap because hasImage is false, and Small and
            // Medium buttons never get it.
            if (
                button.size == ToolControlButtonSize.Large &&
                button.value != null &&
                button.hasImage
            ) {
                Spacer(modifier = Modifier.size(CommonTheme.spacings.space100))
            }
            button.value?.let { valueText ->
                Text(
                    text = valueText,
                    style = ToolControlTypography.valueTextStyle()
                )
            }
        }
    }
}

/**
 * True exactly when ButtonControl will draw something before the value text: a Default button with
 * an icon, or any Animated button. This keeps the Large-size gap from appearing in front of a lone
 * value.
 */
private val ToolControlType.Button.hasImage: Boolean
    get() = (this is ToolControlType.Button.Default && this.iconRes != null) ||
        this is ToolControlType.Button.Animated

/**
 * DisplayOnly draws a small slider with its icon and progress text overlaid inside it. Interactive
 * stacks the icon, optional label and a large slider vertically.
 */
@Composable
private fun SliderControl(
    slider: ToolControlType.Slider,
    label: String?
) {
    when (slider) {
        is ToolControlType.Slider.DisplayOnly -> {
            // The foreground content is drawn inside the slider. Padding keeps the icon and text
            // off the slider's edges.
            CommonVerticalSlider(
                VerticalSliderStyle.DisplayOnly(
                    sliderValue = slider.sliderValue,
                    size = SliderSize.Small,
                    foregroundContent = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(CommonTheme.spacings.space100)
                        ) {
                            // Anchored to the top center of the padded box, while the progress
                            // text below is anchored to the bottom center, so the two stay at
                            // opposite ends of the slider.
                            Icon(
                                painter = painterResource(slider.iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(ToolControlSize.iconSize())
                                    .align(Alignment.TopCenter),
                                tint = ToolControlColor.iconColor(),
                            )
                            // progressLabel is the text shown inside the slider, such as "5s" in
                            // the preview, not the caption from CommonToolControl.
                            Text(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                text = slider.progressLabel,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = ToolControlTypography.valueTextStyle(),
                            )
                        }
                    }
                )
            )
        }

        is ToolControlType.Slider.Interactive -> {
            // Order is icon, a space050 gap, the optional label, a space200 gap, then the slider.
            // Both gaps remain when label is null, so the slider's vertical position does not
            // depend on the label text.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(slider.iconRes),
                    contentDescription = null, //decorative element
                    modifier = Modifier.size(ToolControlSize.iconSize()),
                    tint = ToolControlColor.iconColor(),
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
                if (label != null) {
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(horizontal = CommonTheme.spacings.space400)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ToolControlTypography.labelTextStyle(),
                    )
                }
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))

                // Whether the slider shows its own progress value is decided by the type's
                // displayProgressValue flag.
                CommonVerticalSlider(
                    VerticalSliderStyle.Interactive(
                        sliderValue = slider.sliderValue,
                        size = SliderSize.Large,
                        displayProgressLabel = slider.displayProgressValue,
                    )
                )
            }
        }
    }
}

/**
 * Defines a standard left right hand control item.
 */
@Composable
fun LeftRightHandedControl(
    type: ToolControlType.LeftRightHandedControl
) {
    // Read once per composition. True selects the left-hand button and false the right-hand one,
    // and each button's content color is derived from the same flag.
    val active: Boolean = type.state.currentValue
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same header padding values and the fixed 255.dp header width are repeated in all
        // three switch panels, so they keep an identical layout.
        val top: Dp = CommonTheme.spacings.space450
        val horizontal: Dp = CommonTheme.spacings.space250
        val bottom: Dp = CommonTheme.spacings.space800
        Text(
            modifier = Modifier
                .padding(start = horizontal, top = top, bottom = bottom, end = horizontal)
                .width(255.dp),
            text = localizedStringResource(MR.strings.tool_parameter_set_working_hand),
            style = ToolControlTypography.switchHeaderTextStyle(),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SwitchButton(
                active = active,
                text = localizedStringResource(MR.strings.tool_parameter_working_hand_left),
                iconResId = R.drawable.ic_hand_left,
                contentColor = ToolControlColor.contentColor(active),
            ) {
                // The shared state is updated before the callback, and the callback receives the
                // same value. SwitchButton ignores clicks on the already active button, so this
                // runs only when the selection actually changes.
                type.state.value = true
                type.onHandButtonClick(true)
            }
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space250))
            SwitchButton(
                active = !active,
                text = localizedStringResource(MR.strings.tool_parameter_working_hand_right),
                iconResId = R.drawable.ic_hand_right,
                contentColor = ToolControlColor.contentColor(!active),
            ) {
                type.state.value = false
                type.onHandButtonClick(false)
            }
        }
    }
}

/**
 * Defines a standard rest mode control item.
 */
@Composable
fun RestModeControl(
    type: ToolControlType.RestModeControl
) {
    // Selection is derived by comparing the state with ExoMode.FixRest and ExoMode.FlexRest. Any
    // other ExoMode leaves both buttons inactive and both clickable. Content color here is always
    // systemWhite100, unlike the other two panels, which use
    // ToolControlColor.contentColor(active).
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val top: Dp = CommonTheme.spacings.space450
        val horizontal: Dp = CommonTheme.spacings.space250
        val bottom: Dp = CommonTheme.spacings.space800
        Text(
            modifier = Modifier
                .padding(start = horizontal, top = top, bottom = bottom, end = horizontal)
                .width(255.dp),
            text = localizedStringResource(MR.strings.exo_rest_mode_title),
            style = ToolControlTypography.switchHeaderTextStyle(),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            SwitchButton(
                active = type.state.currentValue == ExoMode.FixRest,
                text = localizedStringResource(MR.strings.exo_rest_mode_fix_text_not_translatable),
                iconResId = R.drawable.ic_rest_mode_fix,
                contentColor = CommonTheme.palette.systemWhite100,
            ) {
                // setValue updates the shared ExoMode state first, then the callback is told which
                // mode was chosen.
                type.state.setValue(ExoMode.FixRest)
                type.onModeButtonClick(ExoMode.FixRest)
            }
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space250))
            SwitchButton(
                active = type.state.currentValue == ExoMode.FlexRest,
                text = localizedStringResource(MR.strings.exo_rest_mode_flex_text_not_translatable),
                iconResId = R.drawable.ic_rest_mode_flex,
                contentColor = CommonTheme.palette.systemWhite100,
            ) {
                type.state.setValue(ExoMode.FlexRest)
                type.onModeButtonClick(ExoMode.FlexRest)
            }
        }
    }
}

/**
 * Defines a standard socket mode control item.
 */
@Composable
fun SocketModeControl(
    type: ToolControlType.SocketModeControl
) {
    // True selects the auto option with the suction icon, and false the manual option with the
    // lightning icon.
    val active: Boolean = type.state.currentValue
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val top: Dp = CommonTheme.spacings.space450
        val horizontal: Dp = CommonTheme.spacings.space250
        val bottom: Dp = CommonTheme.spacings.space800
        Text(
            modifier = Modifier
                .padding(start = horizontal, top = top, bottom = bottom, end = horizontal)
                .width(255.dp),
            text = localizedStringResource(MR.strings.tool_parameter_dls_socket_mode_selection),
            style = ToolControlTypography.switchHeaderTextStyle(),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            SwitchButton(
                active = active,
                text = localizedStringResource(MR.strings.tool_parameter_dls_state_auto),
                iconResId = R.drawable.ic_suction,
                contentColor = ToolControlColor.contentColor(active),
            ) {
                type.state.value = true
                // Same order as in the other panels: write the state, then notify the caller with
                // the new boolean.
                type.onControlButtonClick(true)
            }
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space250))
            SwitchButton(
                active = !active,
                text = localizedStringResource(MR.strings.tool_parameter_dls_state_manual),
                iconResId = R.drawable.ic_lightning_bolt,
                contentColor = ToolControlColor.contentColor(!active),
            ) {
                type.state.value = false
                type.onControlButtonClick(false)
            }
        }
    }
}


/**
 * Fixed-size tile used by all three switch panels. Its background depends on active, while the
 * icon and text color come from the caller.
 */
@Composable
private fun SwitchButton(
    active: Boolean,
    text: String,
    iconResId: Int,
    contentColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(ToolControlSize.handButtonWidth())
            .height(ToolControlSize.handButtonHeight())
            .throttledClickable(
                indication = rememberRipple(),
                // An already active button ignores clicks.
                onThrottledClick = if (active) {
                    {}
                } else {
                    onClick
                }
            )
    ) {
        // A separate background layer fills the tile with rounded20 corners, behind the icon and
        // text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ToolControlColor.handButtonBackground(active),
                    shape = CommonTheme.shapes.rounded20
                )
        )
        // SpaceBetween pushes the icon to the top and the text to the bottom. Their top and bottom
        // paddings set the distance from the tile edges.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier
                    .padding(top = CommonTheme.spacings.space450)
                    .size(ToolControlSize.switchIconSize()),
                painter = painterResource(id = iconResId),
                contentDescription = null,
                tint = contentColor,
            )
            Text(
                modifier = Modifier.padding(bottom = CommonTheme.spacings.space225),
                text = text,
                color = contentColor,
                style = ToolControlTypography.switchButtonTextStyle(),
            )
        }
    }
}

/**
 * Shows a DisplayOnly slider with icon and progress text inside it, plus a long caption underneath
 * that exercises the two-line limit.
 */
@Preview
@Composable
private fun CommonToolControlSliderDisplayOnlyPreview() {
    CommonToolControl(
        type = ToolControlType.Slider.DisplayOnly(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(0.60f, 0f),
                onProgressChange = {},
                onProgressSet = {}
            ),
            iconRes = R.drawable.ic_highlight,
            progressLabel = "5s",
            style = ToolControlStyle.Primary,
        ),
        label = "Label label label label label"
    )
}

/**
 * Shows an Interactive slider. Its label is drawn above the slider by SliderControl rather than
 * under the control.
 */
@Preview
@Composable
private fun CommonToolControlSliderInteractivePreview() {
    CommonToolControl(
        type = ToolControlType.Slider.Interactive(
            sliderValue = SliderValue.Progress(
                state = CommonDefaultSliderState(0.60f, 0f),
                onProgressChange = {},
                onProgressSet = {}
            ),
            iconRes = R.drawable.ic_highlight,
        ),
        label = "Persistence"
    )
}

/**
 * Shows a small button with only an icon and a caption below.
 */
@Preview
@Composable
private fun CommonToolControlSmallIconButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Small,
            iconRes = R.drawable.ic_highlight,
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}


/**
 * With no label passed, the label branch draws nothing, so only the button appears.
 */
@Preview
@Composable
private fun CommonToolControlSmallIconButtonNoLabelPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Small,
            iconRes = R.drawable.ic_highlight,
            style = ToolControlStyle.Primary,
        )
    )
}

/**
 * Shows a small button with only a value. hasImage is false, so no icon is drawn.
 */
@Preview
@Composable
private fun CommonToolControlSmallValueButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Small,
            value = "Value",
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}

/**
 * A Medium button with both an icon and a value shows no gap between them, because the gap is
 * reserved for Large.
 */
@Preview
@Composable
private fun CommonToolControlMediumButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Medium,
            value = "Value",
            iconRes = R.drawable.ic_highlight,
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}

@Preview
@Composable
private fun CommonToolControlMediumIconButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Medium,
            iconRes = R.drawable.ic_highlight,
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}


@Preview
@Composable
private fun CommonToolControlMediumValueButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Medium,
            value = "Value",
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}

/**
 * The only button preview where the Large-size gap appears, because it has both an icon and a
 * value.
 */
@Preview
@Composable
private fun CommonToolControlLargeButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Large,
            value = "Value",
            iconRes = R.drawable.ic_highlight,
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}

/**
 * A Large button with only an icon and no value, so no gap is added.
 */
@Preview
@Composable
private fun CommonToolControlLargeIconButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Large,
            iconRes = R.drawable.ic_highlight,
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}

/**
 * A Large button with only a value, so hasImage is false and no gap precedes the text.
 */
@Preview
@Composable
private fun CommonToolControlLargeValueButtonPreview() {
    CommonToolControl(
        type = ToolControlType.Button.Default(
            size = ToolControlButtonSize.Large,
            value = "Value",
            style = ToolControlStyle.Primary,
        ),
        label = "Label"
    )
}

@Preview
@Composable
private fun CommonToolControlLeftHandControlPreview() {

    // The empty label is not displayed because switch panel types are excluded from the label
    // branch. State true preselects the left hand.
    CommonToolControl(
        type = ToolControlType.LeftRightHandedControl(
            state = rememberSwitchState(true),
            onHandButtonClick = {}
        ),
        label = ""
    )
}

@Preview
@Composable
private fun CommonToolControlRightHandControlPreview() {
    // State false preselects the right-hand button, so only the left button reacts to clicks.
    CommonToolControl(
        type = ToolControlType.LeftRightHandedControl(
            state = rememberSwitchState(false),
            onHandButtonClick = {}
        ),
        label = ""
    )
}


@Preview
@Composable
private fun CommonToolControlExoModeControlPreview() {
    // FixRest is preselected, so only the FlexRest button reacts to clicks.
    CommonToolControl(
        type = ToolControlType.RestModeControl(
            state = rememberCommonExoModeState(ExoMode.FixRest),
            onModeButtonClick = {}
        )
    )
}

@Preview
@Composable
private fun CommonToolSocketModePreview() {
    // State true preselects the auto option, so only the manual button reacts to clicks.
    CommonToolControl(
        type = ToolControlType.SocketModeControl(
            state = rememberSwitchState(true),
            onControlButtonClick = {}
        )
    )
}
