/*
 * Draws one horizontal subline whose children depend on the SublineStyle subtype: a Bluetooth
 * icon, a signal image and text; a single text; or a text followed by a second text. Every main
 * text goes through SublineText, which takes its paddings from SublineTitlePaddings and its colour
 * from SublineColors. That colour depends on the style's enabled flag and the worldStyle. The
 * Bluetooth icon is tinted by the same colour lookup, so enabled changes the icon and the text
 * together. The preview functions at the end call CommonSubline with fixed sample styles.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * The modifier goes only to the outer Row, and children set their own padding. worldStyle defaults
 * to WorldStyle.White and is passed to every colour lookup.
 */
@Composable
fun CommonSubline(
    sublineStyle: SublineStyle,
    modifier: Modifier = Modifier,
    worldStyle: WorldStyle = WorldStyle.White,
) {
    // Children are placed from the start and centred vertically, so the icon, the signal image and
    // the text line up even with different heights.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (sublineStyle) {
            is SublineStyle.Ble -> {
                // contentDescription is null, so accessibility services skip the icon. Its tint
                // uses the same SublineColors call as SublineText, so icon and text share one
                // colour for a given enabled flag.
                Icon(
                    painter = painterResource(R.drawable.ic_bluetooth),
                    contentDescription = null,
                    tint = SublineColors.contentColor(
                        highlight = sublineStyle.enabled,
                        worldStyle = worldStyle
                    ).value,
                )

                // Image is used here, not Icon, so no tint is applied and the vector keeps its own
                // colours. The drawable id is SublineIconRes.bleSignal(sublineStyle).value
                // converted with toInt(). The space025 start padding separates it from the
                // Bluetooth icon.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = SublineIconRes.bleSignal(sublineStyle).value.toInt()
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(start = CommonTheme.spacings.space025)
                )

                SublineText(
                    sublineStyle = sublineStyle,
                    worldStyle = worldStyle,
                    maxLines = sublineStyle.maxLines,
                )
            }

            is SublineStyle.SingleText -> {
                SublineText(
                    sublineStyle = sublineStyle,
                    worldStyle = worldStyle,
                    maxLines = sublineStyle.maxLines,
                )
            }

            is SublineStyle.DoubleText -> {
                // No maxLines is passed, so the default Int.MAX_VALUE applies. Unlike the other
                // branches, this first text has no line limit.
                SublineText(
                    sublineStyle = sublineStyle,
                    worldStyle = worldStyle
                )

                // No color argument is given, so this second text does not follow enabled or
                // worldStyle the way the first text does.
                Text(
                    text = sublineStyle.otherText,
                    modifier = Modifier.padding(
                        start = CommonTheme.spacings.space100,
                        end = CommonTheme.spacings.space050,
                    ),
                    style = CommonTheme.typography.regular050,
                )
            }

            is SublineStyle.Progress,
            is SublineStyle.LastContact,
            is SublineStyle.ConnectedTool,
            -> {
                TODO("https://issues.example/browse/FTA-2222")
            }
        }
    }
}

/**
 * Shared by every branch. The text, enabled flag and scroll flag come from the style, and the
 * caller sets maxLines.
 */
@Composable
private fun SublineText(
    sublineStyle: SublineStyle,
    worldStyle: WorldStyle,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The paddings are looked up per style, so each variant can place its text differently.
    val textPaddings = SublineTitlePaddings.paddings(sublineStyle).value

    val textScrollableModifier =
        if (sublineStyle.textScrollable) {
            // rememberScrollState is only called while textScrollable is true. If the flag turns
            // false and then true again, the remembered state is dropped and scrolling restarts at
            // offset 0.
            val state = rememberScrollState(initial = 0)
            Modifier.verticalScroll(state = state)
        } else {
            Modifier
        }

    // Padding comes before the scroll modifier, so the padding stays outside the scrolled area.
    // Text past maxLines is cut off with an ellipsis.
    Text(
        text = sublineStyle.text,
        modifier = Modifier
            .padding(textPaddings)
            .then(textScrollableModifier),
        color = SublineColors.contentColor(
            highlight = sublineStyle.enabled,
            worldStyle = worldStyle,
        ).value,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = CommonTheme.typography.regular050,
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineBleEnabledPreview() {
    // The long text shows how the Ble row handles text longer than one line.
    CommonSubline(
        SublineStyle.Ble(
            text = "Text that is actually again so long " +
                    "that Mr. T had to intervene and stop " +
                    "these shenanegans from even happening " +
                    "in the first place!",
            signal = BleSignal(BleSignal.Strength.SIGNAL_0_BAD),
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineBleDisabledPreview() {
    // Combines enabled = false with an unknown signal to show the non-highlighted colour.
    CommonSubline(
        SublineStyle.Ble(
            text = "Text",
            enabled = false,
            signal = BleSignal(BleSignal.Strength.SIGNAL_UNKNOWN),
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineBleStrengthBadPreview() {
    CommonSubline(
        SublineStyle.Ble(
            text = "Text",
            signal = BleSignal(BleSignal.Strength.SIGNAL_0_BAD),
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineBleStrengthPoorPreview() {
    CommonSubline(
        SublineStyle.Ble(
            text = "Text",
            signal = BleSignal(BleSignal.Strength.SIGNAL_1_POOR),
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineBleStrengthMediumPreview() {
    CommonSubline(
        SublineStyle.Ble(
            text = "Text",
            signal = BleSignal(BleSignal.Strength.SIGNAL_2_MEDIUM),
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineBleStrengthGoodPreview() {
    CommonSubline(
        SublineStyle.Ble(
            text = "Text",
            signal = BleSignal(BleSignal.Strength.SIGNAL_3_GOOD),
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineSingleTextPreview() {
    CommonSubline(
        SublineStyle.SingleText(
            text = "Text",
        )
    )
}


/**
 * Only textScrollable is set to false; enabled keeps its default.
 */
@Composable
@ThemeAwarePreview
fun CommonSublineSingleTextDisabledPreview() {
    CommonSubline(
        SublineStyle.SingleText(
            text = "Text",
            textScrollable = false,
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineDoubleTextPreview() {
    CommonSubline(
        SublineStyle.DoubleText(
            text = "Text",
            otherText = "Other",
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineProgressPreview() {
    CommonSubline(
        SublineStyle.Progress(
            text = "Text",
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineLastContactPreview() {
    CommonSubline(
        SublineStyle.LastContact(
            text = "Text",
        )
    )
}

@Composable
@ThemeAwarePreview
fun CommonSublineConnectedToolPreview() {
    CommonSubline(
        SublineStyle.ConnectedTool(
            text = "Text",
        )
    )
}
