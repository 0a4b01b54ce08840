/*
 * Renders a styled button with an optional text label and optional icon. CommonButton picks a
 * ButtonColors set from the ButtonStyle, wraps the caller's onClick with throttledClick, and
 * builds the label and icon inside CustomButtonContainer. The container reads content and
 * background colors for the current enabled and selected state, passes both through
 * ButtonAnimations.animatedColor, and lays the content out in a centered Row on a Surface. The
 * preview functions render each style with different mixes of text, icon, enabled and selected.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClick

/**
 * Text and iconRes are independent: with both set the label sits left of the icon, with one set
 * only that part is drawn, and with both null the Surface is still drawn empty at its 272 by 60 dp
 * minimum size.
 */
@Composable
fun CommonButton(
    buttonStyle: ButtonStyle,
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // This when is used as an expression with no else branch, so every ButtonStyle value must be
    // listed here; a new style will not compile until it gets a color set.
    val buttonColors = when (buttonStyle) {
        ButtonStyle.Primary -> PrimaryButtonColors
        ButtonStyle.Secondary -> SecondaryButtonColors
        ButtonStyle.Red -> RedButtonColors
        ButtonStyle.Blue -> BlueButtonColors
        ButtonStyle.White -> WhiteButtonColors
    }
    // Surface receives the lambda returned by throttledClick, not onClick itself, so every press
    // goes through that wrapper.
    val onGuardedClick = throttledClick(onThrottledClick = onClick)
    CustomButtonContainer(
        colors = buttonColors,
        enabled = enabled,
        selected = selected,
        modifier = modifier,
        onClick = onGuardedClick
    ) {
        if (text != null) {
            // The Text color comes straight from contentColor(enabled, selected). It does not go
            // through ButtonAnimations.animatedColor the way the Surface's content color does, so
            // the label switches colors at once while the background and icon follow the animated
            // value.
            Text(
                text,
                modifier = Modifier
                    .padding(
                        vertical = CommonTheme.spacings.space100
                    )
                    .then(if (iconRes != null) Modifier.weight(1f) else Modifier),
                color = buttonColors.contentColor(enabled, selected).value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CommonTheme.typography.bold100Ui
            )
            // The gap is added only between a label and an icon, so an icon-only button has no
            // leading space.
            if (iconRes != null) {
                Spacer(Modifier.padding(start = CommonTheme.spacings.space225))
            }
        }
        if (iconRes != null) {
            // No tint is passed, so Material's Icon uses LocalContentColor combined with
            // LocalContentAlpha. The container sets both, so the icon gets the animated content
            // color at the state's alpha.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.requiredSize(40.dp)
            )
        }
    }
}

/**
 * Draws the shared button shell. It resolves the color states, applies the size rules, shape and
 * color, and hosts the caller's RowScope content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CustomButtonContainer(
    colors: ButtonColors,
    enabled: Boolean,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The delegated State reads make this composable recompose whenever the colors for the given
    // enabled and selected flags change.
    val contentColor by colors.contentColor(enabled = enabled, selected)
    val backgroundColor by colors.backgroundColor(enabled = enabled, selected)
    // enabled is passed to the Surface as well as to the color lookups, so a disabled button
    // changes its colors and the Surface also stops handling clicks.
    Surface(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth = 272.dp, minHeight = 60.dp)
            .width(IntrinsicSize.Max),
        enabled = enabled,
        shape = CommonTheme.shapes.rounded10,
        color = ButtonAnimations.animatedColor(backgroundColor).value,
        // The content color is drawn opaque; its alpha is applied through LocalContentAlpha instead.
        contentColor = ButtonAnimations.animatedColor(contentColor).value.copy(alpha = 1f),
        border = null,
        elevation = 0.dp
    ) {
        // The alpha comes from the unanimated contentColor, while the color itself is the
        // animated, opaque copy, so an alpha change takes effect at once.
        CompositionLocalProvider(
            LocalContentAlpha provides contentColor.alpha
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

// ---------------------------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------------------------
@DayNightPreview
@Composable
private fun CommonButtonPrimaryFullPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Primary,
        text = "Action",
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

/**
 * Exercises the weighted label path, where a label too wide for the row ellipsizes on one line
 * beside the icon.
 */
@DayNightPreview
@Composable
private fun CommonButtonPrimaryFullLongTextPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Primary,
        text = "Action that has a very very long name",
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

/**
 * The selected previews use text only, so they show the selected colors without the spacer or
 * icon.
 */
@DayNightPreview
@Composable
private fun CommonButtonPrimarySelectedPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Primary,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = true,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonPrimaryOnlyTextPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Primary,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

/**
 * Icon-only: text is null, so neither the Text nor the spacer is composed and the icon sits
 * centered.
 */
@DayNightPreview
@Composable
private fun CommonButtonPrimaryOnlyIconPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Primary,
        text = null,
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

/**
 * Disabled: enabled is false, which selects the disabled colors and content alpha and turns off
 * clicks on the Surface.
 */
@DayNightPreview
@Composable
private fun CommonButtonPrimaryFullDisabledPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Primary,
        text = "Action",
        iconRes = R.drawable.ic_ble_connect,
        enabled = false,
        selected = false,
        onClick = {},
    )
}


/**
 * The Red previews cover text-only, selected and icon-only states.
 */
@DayNightPreview
@Composable
private fun CommonButtonRedOnlyTextPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Red,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonRedSelectedPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Red,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = true,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonRedOnlyIconPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Red,
        text = null,
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}


/**
 * The Secondary previews repeat the Primary set of states with the Secondary colors.
 */
@DayNightPreview
@Composable
private fun CommonButtonSecondaryFullPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Secondary,
        text = "Action",
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonSecondarySelectedPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Secondary,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = true,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonSecondaryOnlyTextPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Secondary,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonSecondaryOnlyIconPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Secondary,
        text = null,
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonSecondaryFullDisabledPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Secondary,
        text = "Action",
        iconRes = R.drawable.ic_ble_connect,
        enabled = false,
        selected = false,
        onClick = {},
    )
}


/**
 * The Blue previews repeat the same set of states with the Blue colors.
 */
@DayNightPreview
@Composable
private fun CommonButtonBlueFullPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Blue,
        text = "Action",
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonBlueSelectedPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Blue,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = true,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonBlueOnlyTextPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Blue,
        text = "Action",
        iconRes = null,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

@DayNightPreview
@Composable
private fun CommonButtonBlueOnlyIconPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Blue,
        text = null,
        iconRes = R.drawable.ic_ble_connect,
        enabled = true,
        selected = false,
        onClick = {},
    )
}

/**
 * Disabled Blue with both text and icon, showing how LocalContentAlpha affects the icon's tint
 * while the label uses contentColor directly.
 */
@DayNightPreview
@Composable
private fun CommonButtonBlueFullDisabledPreview() {
    CommonButton(
        buttonStyle = ButtonStyle.Blue,
        text = "Action",
        iconRes = R.drawable.ic_ble_connect,
        enabled = false,
        selected = false,
        onClick = {},
    )
}
