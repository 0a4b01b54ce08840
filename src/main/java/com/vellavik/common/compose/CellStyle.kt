/*
 * Defines the sealed set of styles a cell can take, so code that draws cells can branch over every
 * variant with an exhaustive when. Each variant fixes or receives a CellSize and carries its own
 * content data, such as value text, an icon resource, a check state or a subtitle, together with
 * its callbacks. Interactive variants override rootClickableModifier with a Modifier.composed
 * block, so rememberRipple and remember run inside the composition of whichever element applies
 * the modifier. The companion adds a WithCurrentState overload that takes a Boolean error flag
 * instead of an OperatingState.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight

import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.OperatingState

/**
 * rootClickableModifier defaults to the plain Modifier and subtitle defaults to null, so a variant
 * that does not override them adds no click handling and no subtitle.
 */
sealed class CellStyle(open val cellSize: CellSize) {
    open val rootClickableModifier: Modifier = Modifier
    open val subtitle: String? = null

    class WithValue(
        override val cellSize: CellSize,
        val value: String,
        val ellipsizeSelection: EllipsizeSelection
    ) : CellStyle(cellSize) {
        /**
         * Holds one of two choices, Label or Value, stored on a cell that shows both texts.
         */
        enum class EllipsizeSelection {
            Label, Value
        }
    }

    /**
     * The size is always Cell40. tint stays null unless a caller passes a colour.
     */
    class WithValueAndIcon(
        val value: String,
        val ellipsizeSelection: WithValue.EllipsizeSelection,
        @DrawableRes val iconResId: Int,
        val tint: Color? = null
    ) : CellStyle(CellSize.Cell40)

    /**
     * The size is always Cell80, whatever icon or handler is given.
     */
    class WithIcon(
        @DrawableRes val iconResId: Int,
        val onClick: (() -> Unit)? = null
    ) : CellStyle(CellSize.Cell80) {
        // No ripple when the icon is not clickable
        override val rootClickableModifier: Modifier = Modifier.composed {
            Modifier.throttledClickable(
                indication = if (onClick == null) null
                else rememberRipple(),
                onThrottledClick = onClick
            )
        }
    }

    class WithSmallIcon(
        @DrawableRes val iconResId: Int,
        val onClick: (() -> Unit)? = null
    ) : CellStyle(CellSize.Cell80) {
        /**
         * Matches WithIcon: the ripple indication is dropped when onClick is null.
         */
        override val rootClickableModifier: Modifier = Modifier.composed {
            Modifier.throttledClickable(
                indication = if (onClick == null) null
                else rememberRipple(),
                onThrottledClick = onClick
            )
        }
    }

    class WithAction(
        override val cellSize: CellSize,
        val onClick: () -> Unit
    ) : CellStyle(cellSize) {
        /**
         * The ripple is always shown here because onClick cannot be null.
         */
        override val rootClickableModifier: Modifier = Modifier.composed {
            Modifier.throttledClickable(
                indication = rememberRipple(),
                onThrottledClick = onClick
            )
        }
    }

    class WithValueAndAction(
        override val cellSize: CellSize,
        val value: String,
        val ellipsizeSelection: WithValue.EllipsizeSelection,
        val onClick: () -> Unit
    ) : CellStyle(cellSize) {
        override val rootClickableModifier: Modifier = Modifier.composed {
            Modifier.throttledClickable(
                indication = rememberRipple(),
                onThrottledClick = onClick
            )
        }
    }

    class WithCheck(
        override val cellSize: CellSize,
        val checked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit)
    ) : CellStyle(cellSize) {
        /**
         * toggleable calls onCheckedChange with the negated value. For example, with checked =
         * true a tap calls onCheckedChange(false). The cell keeps no state of its own, so the
         * caller must rebuild the style with the new value for the change to show. Role.Switch
         * reports the cell to accessibility as a switch.
         */
        override val rootClickableModifier: Modifier = Modifier.composed {
            Modifier.toggleable(
                value = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                enabled = true,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        }
    }

    /**
     * titleFontWeight defaults to Bold. subtitle overrides the base property, so it can be set at
     * construction.
     */
    class WithSwitch(
        override val cellSize: CellSize,
        override val subtitle: String? = null,
        val titleFontWeight: FontWeight = FontWeight.Bold,
        val checked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit),
        val onClick: (() -> Unit)? = null
    ) : CellStyle(cellSize) {
        // The whole cell is only clickable when an onClick handler is given
        override val rootClickableModifier: Modifier = if (onClick != null) {
            Modifier.composed {
                Modifier.throttledClickable(
                    indication = rememberRipple(),
                    onThrottledClick = onClick,
                )
            }
        } else {
            Modifier
        }
    }

    /**
     * textByState is a composable lambda, so the text for the current state can only be produced
     * during composition.
     */
    class WithCurrentState(
        override val cellSize: CellSize,
        val textByState: @Composable (OperatingState) -> String,
        val state: OperatingState
    ) : CellStyle(cellSize)

    /**
     * subtitle is required here, unlike in the other variants. onClick is not wired into
     * rootClickableModifier, so the root of this cell has no click handling.
     */
    class WithButton(
        override val cellSize: CellSize,
        override val subtitle: String,
        val smallButtonStyle: SmallButtonStyle,
        val onClick: () -> Unit
    ) : CellStyle(cellSize)

    /**
     * The size is always Cell65, and the cell has no click handling.
     */
    class WithAttribute(
        override val subtitle: String? = null
    ) : CellStyle(CellSize.Cell65)

    class Assistant(
        val notificationCount: Int,
        @DrawableRes val iconResId: Int,
        val onClick: () -> Unit
    ) : CellStyle(CellSize.Cell65) {
        override val rootClickableModifier: Modifier = Modifier.composed {
            Modifier.throttledClickable(
                indication = rememberRipple(),
                onThrottledClick = onClick
            )
        }
    }

    companion object {
        /**
         * This function shares the class name, so a call is routed to it when the text lambda
         * takes a Boolean and an error flag is passed. It wraps that lambda so that a state equal
         * to OperatingState.Error yields textByState(true) and any other state yields
         * textByState(false). The stored state comes from OperatingState(error).
         */
        fun WithCurrentState(
            cellSize: CellSize,
            textByState: @Composable (Boolean) -> String,
            error: Boolean,
        ): WithCurrentState {
            return WithCurrentState(
                cellSize = cellSize,
                textByState = { operatingState ->
                    val isError = operatingState == OperatingState.Error
                    textByState(isError)
                },
                state = OperatingState(error)
            )
        }
    }
}
