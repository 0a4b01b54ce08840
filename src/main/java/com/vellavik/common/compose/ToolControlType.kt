/*
 * A closed set of descriptions for the controls a tool screen can show. Three of them pair a state
 * holder with a click callback. The rest fall into a button family and a slider family. Because
 * the interface is sealed, a `when` over it can be exhaustive, so any new variant must be handled
 * wherever such a `when` exists.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.vellavik.common.compose.state.CommonExoModeState
import com.vellavik.common.compose.state.CommonSwitchState
import com.vellavik.multiplatform.utils.ExoMode

sealed interface ToolControlType {
    class LeftRightHandedControl(
        val state: CommonSwitchState,
        val onHandButtonClick: (isLeftHandButtonPressed: Boolean) -> Unit,
    ) : ToolControlType

    /**
     * Unlike the two switch-state controls, this callback reports the chosen ExoMode rather than a
     * Boolean.
     */
    class RestModeControl(
        val state: CommonExoModeState,
        val onModeButtonClick: (ExoMode) -> Unit,
    ) : ToolControlType

    class SocketModeControl(
        val state: CommonSwitchState,
        val onControlButtonClick: (Boolean) -> Unit,
    ) : ToolControlType

    /**
     * Every button exposes size, style and an optional value string, and the variants differ only
     * in how the icon is supplied.
     */
    sealed interface Button : ToolControlType {
        val size: ToolControlButtonSize
        val value: String?
        val style: ToolControlStyle

        /**
         * Both value and iconRes default to null, so a button may carry neither text nor an icon.
         */
        class Default(
            override val size: ToolControlButtonSize,
            override val style: ToolControlStyle,
            override val value: String? = null,
            @DrawableRes val iconRes: Int? = null,
        ) : Button

        /**
         * The icon is a composable lambda rather than a drawable resource. Because the defaulted
         * value comes before the required style, callers must name style to leave value out.
         */
        class Animated(
            override val size: ToolControlButtonSize,
            override val value: String? = null,
            override val style: ToolControlStyle,
            val animatedIcon: @Composable () -> Unit,
        ) : Button
    }

    sealed interface Slider : ToolControlType {
        val sliderValue: SliderValue

        @get:DrawableRes
        val iconRes: Int

        /**
         * Progress display stays on unless displayProgressValue is passed as false.
         */
        class Interactive(override val sliderValue: SliderValue, @DrawableRes override val iconRes: Int, val displayProgressValue: Boolean = true) : Slider
        /**
         * This variant alone takes a fixed progressLabel and its own style.
         */
        class DisplayOnly(
            override val sliderValue: SliderValue,
            @DrawableRes override val iconRes: Int,
            val progressLabel: String,
            val style: ToolControlStyle,
        ) : Slider
    }
}
