/*
 * Draws one tool parameter tile: a fixed-height box holding a graphic specific to the kind of
 * value, with a centred label of at most two lines beneath it. CommonToolParameter works out the
 * tile width and content alignment from the style's parameter size. It then branches on the
 * ToolParameterStyle subtype to one private renderer per case. The renderers take their text
 * styles from CommonToolParameterTypography and their sizes either from CommonToolParameterSizes
 * or from fixed dp values. TorqueValue, GearAndTorqueValueText and HeightLabel are shared pieces,
 * and the preview functions at the end render sample styles through the public entry point.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonSuctionLevelType
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.SimpleBatteryLevel
import com.vellavik.multiplatform.utils.WorldStyle
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Entry point for every parameter tile. The graphic box and the label share one width modifier, so
 * the label wraps and ellipsizes within the same width as the graphic above it.
 */
@Composable
fun CommonToolParameter(
    style: ToolParameterStyle,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A Double size with fillWidth set stretches across the parent. Any other size, including
        // Double without fillWidth, gets a fixed width that CommonToolParameterSizes derives from
        // the size.
        val containerWidth = style.parameterSize.let {
            if (it is ParameterSize.Double && it.fillWidth) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.width(CommonToolParameterSizes.containerWidth(style.parameterSize))
            }
        }
        // Only a Speed tile at a non-Single size centres its content in both directions. Single
        // speed tiles and every other style keep their content pinned to the top centre.
        val containerAlignment =
            if (style is ToolParameterStyle.Speed && style.parameterSize != ParameterSize.Single) {
                Alignment.Center
            } else {
                Alignment.TopCenter
            }

        // Height is fixed for all styles, so tiles line up in a row whatever they show. Start, top
        // and end padding vary by style, while bottom padding is always space050.
        Box(
            modifier = containerWidth
                .height(CommonToolParameterSizes.containerHeight())
                .padding(
                    start = CommonToolParameterSizes.startPadding(style),
                    top = CommonToolParameterSizes.topPadding(style),
                    end = CommonToolParameterSizes.endPadding(style),
                    bottom = CommonTheme.spacings.space050,
                ),
            contentAlignment = containerAlignment,
        ) {
            // Each branch hands the narrowed subtype to its own renderer. Adding a
            // ToolParameterStyle subtype means adding a branch and renderer here.
            when (style) {
                is ToolParameterStyle.BatteryLevel -> ToolBatteryLevelParameter(style)
                is ToolParameterStyle.DualBatteryLevels -> ToolDualBatteryLevelsParameter(style)
                is ToolParameterStyle.GearAndTorque -> ToolGearAndTorqueParameter(style)
                is ToolParameterStyle.Torque -> ToolTorqueParameter(style)
                is ToolParameterStyle.SuctionLevel -> ToolSuctionLevelParameter(style)
                is ToolParameterStyle.Speed -> ToolSpeedParameter(style)
                is ToolParameterStyle.BladePosition -> ToolBladePositionParameter(style)
                is ToolParameterStyle.PowerLevel -> ToolPowerLevelParameter(style)
                is ToolParameterStyle.SocketMode -> ToolSocketStateParameter(style)
            }
        }
        // The label text comes from the style via CommonToolParameterTypography. It reuses
        // containerWidth plus space100 side padding, is capped at two lines and ends with an
        // ellipsis when longer.
        Text(
            text = CommonToolParameterTypography.labelText(style),
            modifier = containerWidth.padding(
                start = CommonTheme.spacings.space100,
                end = CommonTheme.spacings.space100,
                bottom = CommonTheme.spacings.space050,
            ),
            color = CommonTheme.palette.vellavikBlue300,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = CommonTheme.typography.regular050,
        )
    }
}

/**
 * Shows the single charge info as a large battery icon in the blue world style.
 */
@Composable
private fun ToolBatteryLevelParameter(level: ToolParameterStyle.BatteryLevel) {
    CommonBatteryIcon(
        BatteryIconStyle(level.chargeInfo, BatteryAppearance.Large),
        worldStyle = WorldStyle.Blue,
    )
}

/**
 * Stacks two horizontal battery icons, left-aligned, with a space100 gap: the first charge info on
 * top, the second below.
 */
@Composable
private fun ToolDualBatteryLevelsParameter(levels: ToolParameterStyle.DualBatteryLevels) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        CommonBatteryIcon(
            BatteryIconStyle(levels.chargeInfo1, BatteryAppearance.Horizontal),
            worldStyle = WorldStyle.Blue,
        )

        Spacer(modifier = Modifier.size(CommonTheme.spacings.space100))

        CommonBatteryIcon(
            BatteryIconStyle(levels.chargeInfo2, BatteryAppearance.Horizontal),
            worldStyle = WorldStyle.Blue,
        )
    }
}

/**
 * Two rows of image plus value: gear on top, then torque, separated by space200.
 */
@Composable
private fun ToolGearAndTorqueParameter(torque: ToolParameterStyle.GearAndTorque) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().size(50.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Both children take weight 1, so the gear image and the gear number split the row
            // width evenly.
            CommonGearImage(torque.gear, Modifier.weight(1.0f))
            GearAndTorqueValueText(
                torque,
                torque.gear.toString(),
                Modifier.weight(1.0f)
            )
        }

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))

        Row(
            modifier = Modifier.fillMaxWidth().size(50.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Reads the torque setting from the nested Torque style. The outer GearAndTorque style
            // is still what gets passed on, so text style and fallback icon height follow the
            // combined tile.
            CommonTorqueImage(torque.torque.torqueSetting, Modifier.weight(1.0f))
            TorqueValue(torque, torque.torque.torqueSetting, Modifier.weight(1.0f))
        }

    }
}

/**
 * Standalone torque: a 70dp torque image centred above the value or its fallback icon.
 */
@Composable
private fun ToolTorqueParameter(torque: ToolParameterStyle.Torque) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CommonTorqueImage(torque.torqueSetting, modifier = Modifier.size(70.dp))
        TorqueValue(torque, torque.torqueSetting)
    }
}

/**
 * Shows the value as text only when it is positive. Zero or negative falls back to the drill icon.
 * The style argument only selects the text style or icon height, not the value. For example,
 * Torque(0) gives a 60dp icon, while GearAndTorque(2, Torque(0)) passes the GearAndTorque style
 * and so gets 50dp.
 */
@Composable
private fun TorqueValue(
    style: ToolParameterStyle,
    value: Int,
    modifier: Modifier = Modifier,
) {
    if (value > 0) {
        GearAndTorqueValueText(style, value.toString(), modifier)
    } else {
        Image(
            painter = painterResource(R.drawable.ic_drill),
            contentDescription = null,
            modifier = modifier.height(60.dp.takeIf { style is ToolParameterStyle.Torque } ?: 50.dp),
            alignment = Alignment.CenterStart
        )
    }
}

/**
 * Plain text whose style is resolved from the parameter style, so gear and torque numbers share
 * one look.
 */
@Composable
private fun GearAndTorqueValueText(
    style: ToolParameterStyle,
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = text,
        style = CommonToolParameterTypography.textStyle(style)
    )
}

/**
 * Suction image with its numeric value to the right, centred as a row.
 */
@Composable
private fun ToolSuctionLevelParameter(level: ToolParameterStyle.SuctionLevel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        CommonSuctionImage(
            modifier = Modifier
                .padding(top = 8.dp.takeIf { level.parameterSize == ParameterSize.Single } ?: 0.dp)
                .size(
                    when (level.parameterSize) {
                        ParameterSize.Single -> 90.dp
                        is ParameterSize.Double -> 70.dp
                    }
                ),
            suction = level.suctionValue,
            type = level
                .type,
        )
        Text(
            text = level.suctionValue.toString(),
            style = CommonToolParameterTypography.textStyle(level),
        )
    }
}

/**
 * The speed value is drawn over the speed icon. Box places both centred and draws the later Text
 * on top of the Image.
 */
@Composable
private fun ToolSpeedParameter(speed: ToolParameterStyle.Speed) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp.takeIf { speed.parameterSize == ParameterSize.Single } ?: CommonTheme.spacings.space100),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_speed),
            contentDescription = null,
        )
        Text(
            text = speed.speedValue.toString(),
            style = CommonToolParameterTypography.textStyle(speed),
        )
    }
}

/**
 * Two rows: blade height with a unit label, then blade angle followed by a degree sign. Both rows
 * start with a 50dp icon.
 */
@Composable
private fun ToolBladePositionParameter(position: ToolParameterStyle.BladePosition) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                modifier = Modifier
                    .width(50.dp)
                    .padding(end = CommonTheme.spacings.space050),
                painter = painterResource(R.drawable.ic_blade_height),
                contentDescription = null,
            )
            // Takes the width left after the 50dp icon, with a fixed 58dp height that holds the
            // value and the unit label stacked.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(58.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // With autoResize, the height string goes to CommonAutoResizeText along with the
                // white colour, the value text style and the two numbers 18 and 34, with
                // HeightLabel passed as its trailing content. Without it, a plain Text is followed
                // by HeightLabel in this Column.
                if (position.autoResize) {
                    CommonAutoResizeText(
                        position.height,
                        18,
                        34,
                        color = CommonTheme.palette.systemWhite100,
                        style = CommonToolParameterTypography.textStyle(position),
                    ) {
                        HeightLabel(position)
                    }
                } else {
                    Text(
                        text = position.height,
                        style = CommonToolParameterTypography.textStyle(position),
                    )
                    HeightLabel(position)
                }
            }
        }

        Spacer(modifier = Modifier.height(6.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                modifier = Modifier
                    .width(50.dp)
                    .padding(end = CommonTheme.spacings.space050),
                painter = painterResource(R.drawable.ic_blade_angle),
                contentDescription = null,
            )
            // The angle string is shown exactly as given, for example "-30.0" in the preview, with
            // no formatting applied here.
            Text(
                modifier = Modifier,
                text = position.angle,
                style = CommonToolParameterTypography.textStyle(position),
            )
            // The degree sign takes the remaining row width. Its space200 bottom padding raises it
            // relative to the vertically centred angle value.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = CommonTheme.spacings.space200),
                text = "°",
                style = CommonToolParameterTypography.secondaryTextStyle(),
            )
        }
    }
}

/**
 * Unit label resolved from the style's heightLabelResId through localizedStringResource, in the
 * secondary text style and nudged 1dp from the value.
 */
@Composable
private fun HeightLabel(position: ToolParameterStyle.BladePosition) {
    Text(
        modifier = Modifier.padding(start = 1.dp),
        text = localizedStringResource(position.heightLabelResId),
        style = CommonToolParameterTypography.secondaryTextStyle(),
    )
}

/**
 * Power level image of 100x40dp at the top start. The number is aligned to the bottom centre of a
 * full-height box and lifted 28dp.
 */
@Composable
private fun ToolPowerLevelParameter(level: ToolParameterStyle.PowerLevel) {
    Box(
        modifier = Modifier
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        CommonPowerLevelImage(
            level.powerLevel,
            modifier = Modifier
                .width(100.dp)
                .height(40.dp),
        )
        Text(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(bottom = 28.dp),

            text = level.powerLevel.toString(),
            style = CommonToolParameterTypography.textStyle(level),
        )
    }
}

/**
 * socketModeAuto alone selects both the icon and the localized state text, so icon and wording
 * always agree. The text is limited to one line.
 */
@Composable
private fun ToolSocketStateParameter(mode: ToolParameterStyle.SocketMode) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(
                when (mode.socketModeAuto) {
                    true  -> R.drawable.ic_dls_auto
                    false -> R.drawable.ic_dls_manual
                }
            ),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.size(CommonTheme.spacings.space100))

        Text(
            text = localizedStringResource(
                when (mode.socketModeAuto) {
                    true  -> MR.strings.tool_parameter_dls_state_auto
                    false -> MR.strings.tool_parameter_dls_state_manual
                }
            ),
            maxLines = 1,
            style = CommonToolParameterTypography.textStyle(mode),
        )
    }
}

/**
 * Previews call the public CommonToolParameter so they show the full tile, label included.
 */
@Preview
@Composable
private fun CommonToolBatteryLevelParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.BatteryLevel(BatteryIconStyle.ChargeInfo.Detailed(50, false, false))
    )
}

@Preview
@Composable
private fun CommonToolDualBatteryLevelParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.DualBatteryLevels(
            BatteryIconStyle.ChargeInfo.Detailed(50, false, false),
            BatteryIconStyle.ChargeInfo.Simple(SimpleBatteryLevel.Low),
            ParameterSize.Double()
        )
    )
}

@Preview
@Composable
private fun CommonToolGearAndTorqueParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.GearAndTorque(2, ToolParameterStyle.Torque(13)),
    )
}

/**
 * Torque of zero inside GearAndTorque exercises the drill fallback at the 50dp height.
 */
@Preview
@Composable
private fun CommonToolGearAndTorque0ParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.GearAndTorque(2, ToolParameterStyle.Torque(0)),
    )
}

@Preview
@Composable
private fun CommonToolTorqueParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.Torque(13),
    )
}

@Preview
@Composable
private fun CommonToolTorque0ParameterPreview() {
    // Standalone Torque(0) exercises the drill fallback at the 60dp height.
    CommonToolParameter(
        ToolParameterStyle.Torque(0),
    )
}

@Preview
@Composable
private fun CommonToolSpeedParameterPreview() {
    CommonToolParameter(ToolParameterStyle.Speed(8))
}

@Preview
@Composable
private fun CommonToolSuctionLevelParameterFiveBarsPreview() {
    CommonToolParameter(
        ToolParameterStyle.SuctionLevel(
            100,
            CommonSuctionLevelType.FiveBar,
            ParameterSize.Single
        )
    )
}

/**
 * Same value and bar type as the previous preview but at Double size, showing the 70dp image
 * without top padding.
 */
@Preview
@Composable
private fun CommonToolSuctionLevelParameterFiveBarsMaxedPreview() {
    CommonToolParameter(
        ToolParameterStyle.SuctionLevel(
            100,
            CommonSuctionLevelType.FiveBar,
            ParameterSize.Double()
        )
    )
}

@Preview
@Composable
private fun CommonToolSuctionLevelParameterThreeBarsPreview() {
    CommonToolParameter(
        ToolParameterStyle.SuctionLevel(
            50,
            CommonSuctionLevelType.ThreeBar,
            ParameterSize.Double()
        )
    )
}

@Preview
@Composable
private fun CommonToolSuctionLevelParameterThreeBarsMaxedPreview() {
    CommonToolParameter(
        ToolParameterStyle.SuctionLevel(
            100,
            CommonSuctionLevelType.ThreeBar,
            ParameterSize.Double()
        )
    )
}

@Preview
@Composable
private fun CommonToolBladePositionParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.BladePosition(
            "5.0",
            "-30.0",
            StringResFormat(MR.strings.tool_parameter_blade_height_millimeter),
            false
        )
    )
}

/**
 * Power level zero, to compare with level 3 below.
 */
@Preview
@Composable
private fun CommonToolPowerLevel0ParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.PowerLevel(0)
    )
}

@Preview
@Composable
private fun CommonToolPowerLevel3ParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.PowerLevel(3)
    )
}

@Preview
@Composable
private fun CommonToolSocketStateAutoParameterPreview() {
    CommonToolParameter(
        ToolParameterStyle.SocketMode(false, false)
    )
}
