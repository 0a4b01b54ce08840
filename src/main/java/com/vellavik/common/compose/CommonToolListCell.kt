/*
 * Draws one row of a tool list in Compose, and CommonToolListCell picks one of three layouts by
 * checking which style subtype it receives. Tool styles get a 90 dp row: an icon (a battery gauge,
 * a local drawable or a loaded image), a one-line title, a subline, then either custom trailing
 * content or a blue arrow. WithValueAndIcon puts a title and subtitle column beside a 70 dp
 * tappable action slot, and iconOnRight decides which side the slot is on. AttachedBatteryPack
 * gets a 92 dp row with a battery icon, a charge label, and an arrow only when it has a click
 * handler. Taps go through throttledClickable with a ripple, and the previews at the end render
 * each style without a divider.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.util.ImageReference
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.SimpleBatteryLevel
import com.vellavik.multiplatform.utils.WorldStyle

@Composable
fun CommonToolListCell(
    cellStyle: CommonToolListCellStyle,
    showDivider: Boolean = true,
) {
    // Only the Tool and AttachedBatteryPack branches receive showDivider, so a WithValueAndIcon
    // cell never draws a divider whatever the caller passes.
    when (cellStyle) {
        is CommonToolListCellStyle.WithValueAndIcon -> ValueAndActionCell(cellStyle)
        is CommonToolListCellStyle.Tool -> ToolCell(cellStyle, showDivider)
        is CommonToolListCellStyle.AttachedBatteryPack -> AttachedBatteryCell(cellStyle, showDivider)
    }
}

@Composable
private fun ToolCell(
    tool: CommonToolListCellStyle.Tool,
    showDivider: Boolean,
) {
    // The click modifier sits on the outer Column, so the tap and ripple area covers the divider
    // as well as the row.
    Column(
        modifier = Modifier.throttledClickable(rememberRipple(), onThrottledClick = tool.onClick)
    ) {
        // The fixed 90 dp height has to hold the 70 dp icon plus the vertical part of its padding
        // from ToolListCellPaddings.
        Row(
            modifier = Modifier.height(90.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolListCellIcon(tool)

            // weight(1f) gives the text column all width left over after the icon, spacers and
            // trailing content, which pushes the trailing element to the end; a long title is cut
            // with an ellipsis in ToolListCellTitle rather than pushing it off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                ToolListCellTitle(tool)
                CommonSubline(sublineStyle = tool.sublineStyle)
            }
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space200))

            // A PowerToolWithCustomContent with a null customContent shows nothing here. Every
            // other Tool falls back to the arrow.
            if (tool is CommonToolListCellStyle.Tool.PowerToolWithCustomContent) {
                tool.customContent?.invoke()
            } else {
                // invoke() returns Unit, which is never null, so the elvis branch runs only when
                // customContent itself is null; a lambda that draws nothing still suppresses the
                // arrow.
                tool.customContent?.invoke()
                    ?: Icon(
                        modifier = Modifier.requiredSize(24.dp),
                        tint = CommonTheme.palette.vellavikBlue600,
                        painter = painterResource(id = R.drawable.ic_arrow_next),
                        contentDescription = null
                    )
            }
            // The trailing spacer keeps a space200 gap between the trailing element and the row's
            // end edge.
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space200))
        }

        // Tool rows use the thin right-aligned white divider, while attached battery rows below
        // use the centred blue one.
        if (showDivider) {
            CommonDivider(style = DividerStyle.ThinRight, dividerStyle = WorldStyle.White)
        }
    }
}

@Composable
private fun ToolListCellTitle(
    tool: CommonToolListCellStyle.Tool,
) {
    // A charging BatteryPack shows the localized charging text instead of its own title; every
    // other case, including a non-charging pack, keeps tool.title.
    val title = if (tool is CommonToolListCellStyle.Tool.BatteryPack && tool.charging) {
        localizedStringResource(MR.strings.tool_parameter_battery_charging)
    } else {
        tool.title
    }

    // newDevice is passed as the selected flag, so new devices get the selected content colour
    // from ToolListCellColors; maxLines = 1 with Ellipsis keeps the row at its fixed height.
    Text(
        modifier = Modifier.padding(bottom = CommonTheme.spacings.space050),
        text = title,
        style = CommonTheme.typography.bold100Ui,
        color = ToolListCellColors.contentColor(selected = tool.newDevice).value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun ValueAndActionCell(
    icon: CommonToolListCellStyle.WithValueAndIcon,
) {
    // The transparent background lets the parent's colour show through. The start padding is wider
    // (space250) when the action icon is on the right, because the text then starts the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CommonTheme.palette.transparent)
            .padding(
                start = if (icon.iconOnRight) CommonTheme.spacings.space250 else CommonTheme.spacings.space200,
                top = CommonTheme.spacings.space100,
                end = CommonTheme.spacings.space200,
                bottom = CommonTheme.spacings.space100
            ),
    ) {
        // Children are laid out in reading order, so swapping the calls swaps the sides. The gap
        // is space200 when the text comes first and space100 when the icon comes first.
        if (icon.iconOnRight) {
            TextColumn(icon)
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space200))
            ActionItem(icon)
        } else {
            ActionItem(icon)
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space100))
            TextColumn(icon)
        }
    }
}

/**
 * RowScope is the receiver so the column can use weight(1f) and take the width the fixed 70 dp
 * action item leaves.
 */
@Composable
private fun RowScope.TextColumn(icon: CommonToolListCellStyle.WithValueAndIcon) {
    Column(
        modifier = Modifier
            .padding(start = CommonTheme.spacings.space050)
            .weight(1f)
    ) {
        Text(
            text = icon.title,
            style = if (icon.smallTitle) CommonTheme.typography.bold300 else CommonTheme.typography.bold400,
            color = if (icon.titleError) {
                CommonTheme.palette.systemRed200
            } else {
                CommonTheme.palette.systemWhite100
            }
        )
        // The subtitle is always drawn as a single-text subline in the blue world style, unlike
        // the Tool cell, which takes a full sublineStyle from the model.
        CommonSubline(
            modifier = Modifier.padding(top = CommonTheme.spacings.space050),
            sublineStyle = SublineStyle.SingleText(text = icon.subtitle),
            worldStyle = WorldStyle.Blue,
        )
    }
}

/**
 * RowScope is the receiver so the slot can centre itself vertically with align, independent of the
 * row's alignment.
 */
@Composable
private fun RowScope.ActionItem(icon: CommonToolListCellStyle.WithValueAndIcon) {
    // throttledClickable is applied before requiredSize, so the tappable area is the whole 70 dp
    // square, not just the icon inside it. requiredSize keeps that square even if the row offers
    // less space.
    Surface(
        modifier = Modifier
            .throttledClickable(rememberRipple(), onThrottledClick = icon.onClick)
            .requiredSize(70.dp)
            .align(Alignment.CenterVertically),
        color = Color.Transparent,
    ) {
        // The caller's composable fills the slot. Any icon size or tint comes from that lambda,
        // not from this cell.
        icon.actionIconContent()
    }
}

@Composable
private fun AttachedBatteryCell(
    pack: CommonToolListCellStyle.AttachedBatteryPack,
    showDivider: Boolean,
) {
    // The whole column, divider included, takes pack.onClick. fillMaxWidth makes the tap area span
    // the list even when the content is narrow.
    Column(
        modifier = Modifier
            .throttledClickable(rememberRipple(), onThrottledClick = pack.onClick)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .height(92.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon padding comes from the same ToolListCellPaddings lookup as Tool cells,
            // keyed on the pack style, so the battery lines up with tool icons above it.
            CommonBatteryIcon(
                iconStyle = BatteryIconStyle(
                    chargeInfo = pack.chargeInfo,
                    appearance = BatteryAppearance.Medium
                ),
                modifier = Modifier.padding(ToolListCellPaddings.iconPaddings(pack).value),
                worldStyle = WorldStyle.Blue
            )

            // This column has no weight, so it only takes the width of its texts; the arrow below
            // takes the remaining space.
            Column {
                // The label comes from batteryChargeLabelText, e.g. a Detailed charge of 60 gives
                // "60%". The fixed caption under it is the localized battery level string.
                Text(
                    text = batteryChargeLabelText(pack.chargeInfo),
                    style = CommonTheme.typography.bold400,
                    color = CommonTheme.palette.systemWhite100,
                    modifier = Modifier.padding(bottom = CommonTheme.spacings.space025),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = localizedStringResource(MR.strings.tool_parameter_battery_level),
                    style = CommonTheme.typography.regular100Copy,
                    color = CommonTheme.palette.systemWhite100,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The arrow appears only when a click handler exists, so the simple-level packs in the
            // previews below, built without onClick, show no arrow.
            if (pack.onClick != null) {
                // weight(1f) stretches the image slot over the rest of the row, and CenterEnd
                // draws the arrow at the slot's end edge. This places the arrow at the right
                // without a spacer.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_next),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(
                            start = CommonTheme.spacings.space100,
                            end = CommonTheme.spacings.space200
                        )
                        .weight(1f),
                    alignment = Alignment.CenterEnd,
                )
            }
        }

        if (showDivider) {
            CommonDivider(style = DividerStyle.ThinCenter, dividerStyle = WorldStyle.Blue)
        }
    }
}

@Composable
private fun batteryChargeLabelText(chargeInfo: BatteryIconStyle.ChargeInfo): String = when (chargeInfo) {
    is BatteryIconStyle.ChargeInfo.Detailed -> chargeInfo.chargeValue?.let { "$it%" }
        ?: "?"

    is BatteryIconStyle.ChargeInfo.Simple -> localizedStringResource(chargeInfo.batteryLevel.stringRes)
}

/**
 * The parameter is the whole style type, so the when below also has to list the two non-tool
 * styles; ToolCell is its only caller and always passes a Tool.
 */
@Composable
private fun ToolListCellIcon(
    style: CommonToolListCellStyle,
) {
    // Padding comes before size, so the icon draws at 70 dp and the padding is added outside it,
    // not taken out of it.
    val modifier = Modifier.padding(ToolListCellPaddings.iconPaddings(style).value)
        .size(70.dp)

    // For battery packs, the Detailed charge info is built from the pack's own fields. outOfReach
    // turns into enabled = false, so an unreachable pack is drawn disabled instead of hidden.
    when (style) {
        is CommonToolListCellStyle.Tool.BatteryPack -> CommonBatteryIcon(
            modifier = modifier,
            iconStyle = BatteryIconStyle(
                chargeInfo = BatteryIconStyle.ChargeInfo.Detailed(
                    chargeValue = style.chargeValue,
                    batteryLow = style.batteryLow,
                    charging = style.charging
                ),
                appearance = BatteryAppearance.Small,
                enabled = !style.outOfReach
            )
        )

        is CommonToolListCellStyle.Tool.BlePowerTool -> ToolIcon(modifier, style.imageReference)
        is CommonToolListCellStyle.Tool.PowerTool -> ToolIcon(modifier, style.imageReference)
        is CommonToolListCellStyle.Tool.PowerToolWithCustomContent -> ToolIcon(
            modifier,
            style.imageReference
        )

        // These styles show no icon
        is CommonToolListCellStyle.WithValueAndIcon,
        is CommonToolListCellStyle.AttachedBatteryPack -> {}
    }
}

/**
 * Draws a drawable bundled with the app, synchronously through painterResource, with no loading
 * state.
 */
@Composable
private fun ToolIcon(
    modifier: Modifier,
    rawRes: ImageReference.RawRes
) {
    Image(
        painter = painterResource(rawRes.resource),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Hands the URL and placeholder resource to CommonImage, which does the loading. This cell does
 * not change the URL or the placeholder.
 */
@Composable
private fun ToolIcon(
    modifier: Modifier,
    urlWithPlaceholder: ImageReference.UrlWithPlaceholder
) {
    CommonImage(
        data = urlWithPlaceholder.imageUrl,
        placeholderResId = urlWithPlaceholder.placeholderRes,
        modifier = modifier
    )
}

/**
 * Every preview turns off the divider, and the URL-based ones pass a null URL so they need no
 * network image.
 */
@Preview("BLE Power Tool", showBackground = true)
@Composable
private fun ToolListCellBlePowerToolPreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.BlePowerTool(
            title = "Title",
            subtitle = "Subtitle",
            imageReference = ImageReference.UrlWithPlaceholder(null)
        ),
        showDivider = false
    )
}

@Preview("BLE Power Tool New Device", showBackground = true)
@Composable
private fun ToolListCellBlePowerToolNewDevicePreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.BlePowerTool(
            title = "Title",
            subtitle = "Subtitle",
            newDevice = true,
            imageReference = ImageReference.UrlWithPlaceholder(null)
        ),
        showDivider = false
    )
}

@Preview("Power Tool", showBackground = true)
@Composable
private fun ToolListCellPowerToolPreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.PowerTool(
            title = "Title",
            subtitle = "Subtitle",
            imageReference = ImageReference.UrlWithPlaceholder(null)
        ),
        showDivider = false
    )
}

/**
 * The button given as customContent takes the arrow's place, and the long subtitle shows how the
 * weighted text column handles overflow.
 */
@Preview("Power Tool with Button", showBackground = true)
@Composable
private fun ToolListCellPowerToolWithButtonPreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.PowerToolWithCustomContent(
            title = "Title",
            subtitle = "Subtitle that is much longer than you would probably expect",
            imageReference = ImageReference.RawRes(R.drawable.ic_placeholder),
            customContent = {
                CommonSmallButton(SmallButtonStyle.WithLabel("Label"), {})
            }
        ),
        showDivider = false
    )
}

@Preview("Power Tool New Device", showBackground = true)
@Composable
private fun ToolListCellPowerToolNewDevicePreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.PowerTool(
            title = "Title",
            subtitle = "Subtitle",
            newDevice = true,
            imageReference = ImageReference.UrlWithPlaceholder(null)
        ),
        showDivider = false
    )
}

/**
 * A charge of 10 with batteryLow set shows the low-battery look of the small gauge.
 */
@Preview("BatteryPack", showBackground = true)
@Composable
private fun ToolListCellBatteryPackPreview() {
    val bleSignal = BleSignal(BleSignal.Strength.SIGNAL_2_MEDIUM)
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.BatteryPack(
            title = "Title",
            subtitle = "Subtitle",
            chargeValue = 10,
            signal = bleSignal,
            batteryLow = true,
            outOfReach = false
        ),
        showDivider = false
    )
}

/**
 * outOfReach = true makes the gauge render with enabled = false.
 */
@Preview("BatteryPack out of Reach", showBackground = true)
@Composable
private fun ToolListCellBatteryPackOutOfReachPreview() {
    val bleSignal = BleSignal(BleSignal.Strength.SIGNAL_1_POOR)
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.BatteryPack(
            title = "Title",
            subtitle = "Subtitle",
            chargeValue = 10,
            signal = bleSignal,
            batteryLow = true,
            outOfReach = true
        ),
        showDivider = false
    )
}

/**
 * newDevice = true shows the title in the selected content colour.
 */
@Preview("BatteryPack New Device", showBackground = true)
@Composable
private fun ToolListCellBatteryPackNewDevicePreview() {
    val bleSignal = BleSignal(BleSignal.Strength.SIGNAL_3_GOOD)
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.Tool.BatteryPack(
            title = "Title",
            subtitle = "Subtitle",
            newDevice = true,
            chargeValue = 100,
            signal = bleSignal,
            batteryLow = false,
            outOfReach = false
        ),
        showDivider = false
    )
}

@Preview("With Value and Icon", showBackground = true)
@Composable
private fun ToolListCellWithValueAndIconPreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.WithValueAndIcon(
            title = "Title",
            subtitle = "Subtitle",
            onClick = {},
            actionIconContent = {
                Icon(painterResource(id = R.drawable.ic_unpair), null)
            }
        ),
        showDivider = false
    )
}

@Preview("With Value and Icon and Small Title", showBackground = true)
@Composable
private fun ToolListCellWithValueAndIconAndSmallTitlePreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.WithValueAndIcon(
            title = "Title",
            subtitle = "Subtitle",
            smallTitle = true,
            onClick = {},
            actionIconContent = {
                Icon(painterResource(id = R.drawable.ic_unpair), null)
            }
        ),
        showDivider = false
    )
}

@Preview("With Value and Icon On Left", showBackground = true)
@Composable
private fun ToolListCellWithValueAndIconOnLeftPreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.WithValueAndIcon(
            title = "Title",
            subtitle = "Subtitle",
            iconOnRight = false,
            onClick = {},
            actionIconContent = {
                Icon(painterResource(id = R.drawable.ic_unpair), null)
            }
        ),
        showDivider = false
    )
}

@Preview("With Value and Icon On Left And Small Title", showBackground = true)
@Composable
private fun ToolListCellWithValueAndIconOnLeftAndSmallTitlePreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.WithValueAndIcon(
            title = "Title",
            subtitle = "Subtitle",
            iconOnRight = false,
            onClick = {},
            actionIconContent = {
                Icon(painterResource(id = R.drawable.ic_unpair), null)
            }
        ),
        showDivider = false
    )
}

/**
 * titleError only turns the title red; the subtitle keeps the blue subline style.
 */
@Preview("With Value and Icon and Error", showBackground = true)
@Composable
private fun ToolListCellWithValueAndIconAndErrorPreview() {
    CommonToolListCell(
        cellStyle = CommonToolListCellStyle.WithValueAndIcon(
            title = "Title",
            titleError = true,
            subtitle = "Subtitle",
            onClick = {},
            actionIconContent = {
                Icon(painterResource(id = R.drawable.ic_unpair), null)
            }
        ),
        showDivider = false
    )
}

/**
 * Stacks a known charge, shown as "60%", above a null charge, shown as "?", to check both paths
 * through batteryChargeLabelText.
 */
@Preview("With Attached Battery Pack Detailed", showBackground = true)
@Composable
private fun ToolListCellAttachedBatteryPackDetailedPreview() {
    Column {
        CommonToolListCell(
            cellStyle = CommonToolListCellStyle.AttachedBatteryPack(
                chargeInfo = BatteryIconStyle.ChargeInfo.Detailed(chargeValue = 60, batteryLow = false),
                onClick = {}
            ),
            showDivider = false
        )
        CommonToolListCell(
            cellStyle = CommonToolListCellStyle.AttachedBatteryPack(
                chargeInfo = BatteryIconStyle.ChargeInfo.Detailed(chargeValue = null, batteryLow = false),
                onClick = {}
            ),
            showDivider = false
        )
    }
}

/**
 * These packs are built without onClick, so their rows show no trailing arrow. Each one shows the
 * localized text for its SimpleBatteryLevel.
 */
@Preview("With Attached Battery Pack Simple", showBackground = true)
@Composable
private fun ToolListCellAttachedBatteryPackSimplePreview() {
    Column {
        CommonToolListCell(
            cellStyle = CommonToolListCellStyle.AttachedBatteryPack(
                chargeInfo = BatteryIconStyle.ChargeInfo.Simple(SimpleBatteryLevel.Empty),
            ),
            showDivider = false
        )
        CommonToolListCell(
            cellStyle = CommonToolListCellStyle.AttachedBatteryPack(
                chargeInfo = BatteryIconStyle.ChargeInfo.Simple(SimpleBatteryLevel.Low),
            ),
            showDivider = false
        )
        CommonToolListCell(
            cellStyle = CommonToolListCellStyle.AttachedBatteryPack(
                chargeInfo = BatteryIconStyle.ChargeInfo.Simple(SimpleBatteryLevel.Sufficient),
            ),
            showDivider = false
        )
    }
}
