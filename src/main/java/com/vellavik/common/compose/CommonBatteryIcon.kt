/*
 * Draws a battery indicator in Compose from a BatteryIconStyle, either as a drawn fill with
 * optional percentage text or as a ready-made level image. CommonBatteryIcon sizes an inner box
 * from the style's appearance and dispatches on the chargeInfo subtype to
 * DetailedChargeInfoBattery or SimpleChargeInfoBattery. Each of those casts chargeInfo back to the
 * subtype it was chosen for, so they must only be reached through that dispatch. Sizes, colors,
 * fill values, text styles and drawable ids come from the BatteryIcon helper objects, keyed by
 * appearance and worldStyle, and the preview functions render rows of sample states.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.compose.BatteryIconStyle.ChargeInfo
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.SimpleBatteryLevel
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * The caller's modifier goes on the outer box only, so it controls placement and outer size while
 * the inner box keeps the dimensions for the appearance and stays centered in whatever space it is
 * given.
 */
@Composable
fun CommonBatteryIcon(
    iconStyle: BatteryIconStyle,
    modifier: Modifier = Modifier,
    worldStyle: WorldStyle = WorldStyle.White,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A fixed height and width per appearance give the fill fractions in
        // DetailedChargeInfoBattery a definite area to measure against.
        Box(
            modifier = Modifier
                .height(BatteryIconSize.batteryHeight(iconStyle.appearance))
                .width(BatteryIconSize.batteryWidth(iconStyle.appearance)),
            contentAlignment = Alignment.Center
        ) {
            // Any chargeInfo other than Detailed or Simple leaves the sized box empty, so the icon
            // still takes up its space but shows nothing.
            when (iconStyle.chargeInfo) {
                is BatteryIconStyle.ChargeInfo.Detailed -> DetailedChargeInfoBattery(iconStyle, worldStyle)
                is BatteryIconStyle.ChargeInfo.Simple -> SimpleChargeInfoBattery(iconStyle, worldStyle)
                else -> {}
            }
        }
    }
}

/**
 * Declared on BoxScope because the fill needs align, which only direct children of a Box can use.
 * Children draw in order, so the fill sits beneath the frame image and the text sits on top of
 * both.
 */
@Composable
private fun BoxScope.DetailedChargeInfoBattery(iconStyle: BatteryIconStyle, worldStyle: WorldStyle) {
    // Unchecked cast: a chargeInfo that is not Detailed throws ClassCastException here.
    val chargeInfo = iconStyle.chargeInfo as BatteryIconStyle.ChargeInfo.Detailed
    val isCharging = chargeInfo.charging
    // scale becomes the fraction of the padded area that the fill covers along its growth axis,
    // and alpha becomes the fill's opacity; both receive isCharging as input.
    val scale = BatteryIconAnimation.fillScale(isCharging, chargeInfo.chargeValue)
    val alpha = BatteryIconAnimation.fillAlpha(isCharging)
    val color = BatteryColors.fillColor(iconStyle.enabled, chargeInfo.batteryLow, worldStyle, isCharging)

    // Horizontal icons anchor the fill to the start edge and grow its width by scale at full
    // height; other appearances anchor it to the bottom and grow its height at full width. For
    // example, scale 0.4 on a vertical icon colors the bottom 40 percent of the area left after
    // padding. Padding comes before background, so the colored rectangle is inset from the frame
    // edges.
    Box(
        modifier = Modifier
            .align(
                if (iconStyle.appearance == BatteryAppearance.Horizontal) Alignment.CenterStart
                else Alignment.BottomCenter
            )
            .padding(BatteryIconSize.fillPadding(iconStyle.appearance))
            .background(brush = SolidColor(color), shape = RectangleShape, alpha = alpha)
            .fillMaxWidth((if (iconStyle.appearance == BatteryAppearance.Horizontal) scale else 1f))
            .fillMaxHeight((if (iconStyle.appearance == BatteryAppearance.Horizontal) 1f else scale))
    )

    // BatteryIcon
    Image(
        imageVector = ImageVector.vectorResource(BatteryIconRes.batteryFrame(worldStyle, iconStyle.appearance)),
        contentDescription = null
    )

    // Text
    if (chargeInfo.showChargeValueText) {
        // The column has no alignment modifier of its own, so the parent box's center alignment
        // places the text in the middle of the icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null chargeValue shows "?" instead of a number, so 37 renders as "37" and an
            // unknown level as "?". On horizontal icons the 6 dp end padding widens the centered
            // text box, nudging the digits toward the start edge.
            Text(
                text = (chargeInfo.chargeValue?.toString() ?: "?"),
                modifier = Modifier.padding(
                    end = if (iconStyle.appearance == BatteryAppearance.Horizontal) 6.dp
                    else 0.dp
                ),
                color = BatteryColors.textColor(worldStyle),
                style = BatteryText.style(iconStyle.appearance)
            )
        }
    }
}

/**
 * Draws no fill or text: the whole battery, level included, is one vector picked by level,
 * appearance and world style. The cast below throws ClassCastException for any chargeInfo that is
 * not Simple.
 */
@Composable
private fun SimpleChargeInfoBattery(iconStyle: BatteryIconStyle, worldStyle: WorldStyle) {
    val chargeInfo = iconStyle.chargeInfo as BatteryIconStyle.ChargeInfo.Simple

    val batteryLevelIconRef = BatteryIconRes.batteryIcon(
        batteryLevel = chargeInfo.batteryLevel,
        appearance = iconStyle.appearance,
        worldStyle = worldStyle
    )

    // With a null contentDescription, accessibility services treat the image as decorative and
    // announce no battery level for it.
    Image(
        imageVector = ImageVector.vectorResource(id = batteryLevelIconRef),
        contentDescription = null
    )
}


/**
 * Converts a percentage to a fraction: 35 gives 0.35 and null gives 0. Inputs outside 0 to 100 are
 * not clamped, so 150 gives 1.5 and -10 gives -0.1.
 */
fun calculateScaleByPercentage(chargeValue: Int?): Float {
    return when (chargeValue) {
        null -> 0f
        else -> chargeValue / 100f
    }
}


/**
 * Small detailed icons on the default White world style: full, full but disabled, charging at 10
 * percent, and unknown charge shown as "?".
 */
@Preview
@Composable
fun CommonBatteryIconSmallPreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = 100),
                appearance = BatteryAppearance.Small
            )
        )
        // Spacer size sets both dimensions, but in a Row only its 16 dp width matters, separating
        // the icons.
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = 100),
                appearance = BatteryAppearance.Small,
                enabled = false
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = true, chargeValue = 10),
                appearance = BatteryAppearance.Small
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = null),
                appearance = BatteryAppearance.Small
            )
        )
    }
}

/**
 * Medium detailed icons on the Blue world style: full, charging at 10 percent, and unknown charge,
 * with the percentage text shown by default.
 */
@Preview
@Composable
fun CommonBatteryIconMediumDetailedChargeInfoPreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = 100),
                appearance = BatteryAppearance.Medium,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = true, chargeValue = 10),
                appearance = BatteryAppearance.Medium
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = null),
                appearance = BatteryAppearance.Medium
            ),
            worldStyle = WorldStyle.Blue
        )
    }
}
/**
 * The same three medium states with showChargeValueText false, so only the fill and the frame are
 * drawn.
 */
@Preview
@Composable
fun CommonBatteryIconMediumDetailedChargeInfoWithoutTextPreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = 100, showChargeValueText = false),
                appearance = BatteryAppearance.Medium,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = true, chargeValue = 10, showChargeValueText = false),
                appearance = BatteryAppearance.Medium
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = null, showChargeValueText = false),
                appearance = BatteryAppearance.Medium
            ),
            worldStyle = WorldStyle.Blue
        )
    }
}

/**
 * Medium simple icons for the Sufficient, Low and Empty levels, each resolved to its own drawable
 * by BatteryIconRes.batteryIcon.
 */
@Preview
@Composable
fun CommonBatteryIconMediumSimpleChargeInfoPreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Simple(SimpleBatteryLevel.Sufficient),
                appearance = BatteryAppearance.Medium,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Simple(SimpleBatteryLevel.Low),
                appearance = BatteryAppearance.Medium,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Simple(SimpleBatteryLevel.Empty),
                appearance = BatteryAppearance.Medium,
            ),
            worldStyle = WorldStyle.Blue
        )

    }
}


/**
 * Horizontal simple icons for the same three levels.
 */
@Preview
@Composable
fun CommonBatteryIconHorizontalSimpleChargeInfoPreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Simple(SimpleBatteryLevel.Sufficient),
                appearance = BatteryAppearance.Horizontal,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Simple(SimpleBatteryLevel.Low),
                appearance = BatteryAppearance.Horizontal,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Simple(SimpleBatteryLevel.Empty),
                appearance = BatteryAppearance.Horizontal,
            ),
            worldStyle = WorldStyle.Blue
        )

    }
}

/**
 * Horizontal detailed icons: full, charging at 2 percent, and charging with unknown charge,
 * showing the start-anchored fill and the text padding.
 */
@Preview
@Composable
fun CommonBatteryIconHorizontalDetailedChargeInfoPreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = false, chargeValue = 100),
                appearance = BatteryAppearance.Horizontal,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = true, chargeValue = 2),
                appearance = BatteryAppearance.Horizontal
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(charging = true, chargeValue = null),
                appearance = BatteryAppearance.Horizontal
            ),
            worldStyle = WorldStyle.Blue
        )
    }
}

/**
 * Large detailed icons built with positional arguments, so each value's meaning follows the
 * parameter order of ChargeInfo.Detailed rather than a visible name.
 */
@Preview
@Composable
fun CommonBatteryIconLargePreview() {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(100, false, true),
                appearance = BatteryAppearance.Large,
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(2, true, true),
                appearance = BatteryAppearance.Large
            ),
            worldStyle = WorldStyle.Blue
        )
        Spacer(modifier = Modifier.size(16.dp))
        CommonBatteryIcon(
            iconStyle = BatteryIconStyle(
                chargeInfo = ChargeInfo.Detailed(null, true, true),
                appearance = BatteryAppearance.Large
            ),
            worldStyle = WorldStyle.Blue
        )
    }
}
