/*
 * Renders a configurable list row: a Column that holds one horizontal cell and, when asked, a
 * divider below it. CommonCell reads the CellStyle subtype to choose the leading image or badge,
 * how the title column is weighted, how many title lines are allowed and which divider to draw. It
 * then hands the trailing area to CommonCellAction inside the same RowScope. CommonCellAction
 * picks the trailing widget for each subtype and delegates value text to commonCellActionValueText
 * and arrows to ActionArrow. Colors, sizes and text styles come from CellColors, CellSizes and
 * CellTypography, and a null worldStyle is treated as White at every use.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.OperatingState
import com.vellavik.multiplatform.utils.WorldStyle

/**
 * Click handling comes only from cellStyle.rootClickableModifier at the head of the row's modifier
 * chain. Because padding follows it, the padded area is inside the touch target. Within this
 * function, enabled changes colors and the Switch state but is never applied to that modifier.
 */
@Composable
@Suppress("LongMethod")
fun CommonCell (
    title: String,
    cellStyle: CellStyle,
    worldStyle: WorldStyle? = WorldStyle.White,
    enabled: Boolean = true,
    showDivider: Boolean = true,
) {
    // Root
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cell
        Row(
            modifier = cellStyle.rootClickableModifier
                .padding(CellSizes.rootPaddings(cellStyle))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            if (cellStyle is CellStyle.WithIcon) {
                // WithIcon and WithSmallIcon differ only in the leading image size, 70dp versus
                // 56dp. requiredSize ignores incoming constraints, so the image keeps that size
                // even in a narrow row. Both images are decorative (no content description).
                Image(
                    painter = painterResource(id = cellStyle.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = CommonTheme.spacings.space100)
                        .requiredSize(70.dp)
                )
            }

            // Small icon
            if (cellStyle is CellStyle.WithSmallIcon) {
                Image(
                    painter = painterResource(id = cellStyle.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = CommonTheme.spacings.space100)
                        .requiredSize(56.dp)
                )
            }

            // Assistant badge group
            if (cellStyle is CellStyle.Assistant) {
                // The Assistant badge prints notificationCount as plain text, so 10 becomes "10".
                // No cap or formatting is applied, so a larger count widens the badge and leaves
                // less room for the title.
                Text(
                    color = CellColors.contentColor(worldStyle ?: WorldStyle.White, enabled).value,
                    text = cellStyle.notificationCount.toString(),
                    style = CommonTheme.typography.bold100Ui,
                )
                // Separates the count from the title column with the same spacing used after
                // leading images.
                Spacer(Modifier.width(CommonTheme.spacings.space100))
            }

            // Texts
            val textModifier = when (cellStyle) {
                is CellStyle.WithValue -> when (cellStyle.ellipsizeSelection) {
                    // With Value selection the title column stays unweighted. Row measures it
                    // first at its natural width, and the weighted value text in
                    // commonCellActionValueText gets only what is left and ellipsizes.
                    CellStyle.WithValue.EllipsizeSelection.Value -> Modifier
                    // Label selection reverses this: the unweighted value is measured first, and
                    // the weighted title takes the remaining width and ellipsizes within its
                    // two-line limit.
                    CellStyle.WithValue.EllipsizeSelection.Label -> Modifier.weight(1f)
                }

                else -> Modifier.weight(1f)
            }

            // Every other subtype weights the title column with 1f, so it fills the space between
            // leading and trailing widgets. That includes WithValueAndAction and WithValueAndIcon;
            // with Value selection their value text is also weighted 1f, and the two then split
            // the free width equally.
            Column(modifier = textModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is limited to two lines for the value and current-state subtypes,
                // where trailing text competes for width. Every other style allows unlimited
                // lines, so long titles wrap fully, as the long-text previews show.
                Text(
                    text = title,
                    color = CellColors.contentColor(worldStyle ?: WorldStyle.White, enabled).value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = when (cellStyle) {
                        is CellStyle.WithValue,
                        is CellStyle.WithCurrentState,
                        is CellStyle.WithValueAndAction -> 2
                        else -> Int.MAX_VALUE
                    },
                    style = CellTypography.titleStyle(cellStyle),
                )

                // When the style has no subtitle, nothing is emitted, so the subtitle padding from
                // CellSizes is not added either.
                cellStyle.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .padding(CellSizes.subtitlePaddings(cellStyle)),
                        color = CellColors.contentColor(worldStyle ?: WorldStyle.White, enabled).value,
                        style = CellTypography.subtitleStyle(cellStyle),
                    )
                }
            }

            // Action
            CommonCellAction(
                scope = this,
                cellStyle = cellStyle,
                worldStyle = worldStyle,
                enabled = enabled,
            )
        }

        // The divider is drawn below the whole row, outside the clickable padded area.
        if (showDivider) {
            // Cell80 and Cell40 always use the centered thin divider; only Cell65 depends on the
            // subtype. Both when expressions list every case with no else branch. Adding a
            // CellSize or a CellStyle subtype therefore fails to compile until the new case is
            // given a divider here.
            val style = when (cellStyle.cellSize) {
                CellSize.Cell80,
                CellSize.Cell40 -> DividerStyle.ThinCenter

                // At Cell65, check and action rows get ThinRight and all other styles get
                // ThinCenter. For example, WithAction at Cell65 draws ThinRight, while the same
                // style at Cell40 draws ThinCenter.
                CellSize.Cell65 -> when (cellStyle) {
                    is CellStyle.WithSwitch,
                    is CellStyle.WithAttribute,
                    is CellStyle.WithButton,
                    is CellStyle.WithCurrentState,
                    is CellStyle.WithIcon,
                    is CellStyle.WithSmallIcon,
                    is CellStyle.WithValue,
                    is CellStyle.WithValueAndIcon,
                    is CellStyle.WithValueAndAction,
                    is CellStyle.Assistant -> DividerStyle.ThinCenter
                    is CellStyle.WithCheck -> DividerStyle.ThinRight
                    is CellStyle.WithAction -> DividerStyle.ThinRight
                }
            }

            // Falls back to White when the caller passed null, matching the color lookups above.
            CommonDivider(style, worldStyle ?: WorldStyle.White)
        }
    }
}

/**
 * Takes the RowScope explicitly because weight is only available on a Row's scope, and
 * commonCellActionValueText needs it for the value text. No branch handles WithAttribute, so that
 * style gets only the leading spacer.
 */
@Composable
@Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
private fun CommonCellAction(
    scope: RowScope,
    cellStyle: CellStyle,
    worldStyle: WorldStyle?,
    enabled: Boolean,
) {
    with(scope) {
        // The spacer comes before the when, so every style gets the action gap from
        // CellSizes.actionSpacing, even one with no trailing widget.
        Spacer(Modifier.width(CellSizes.actionSpacing(cellStyle)))
        when {
            cellStyle is CellStyle.WithButton -> {
                // The button has its own onClick from the style, which is separate from the row's
                // root clickable modifier.
                CommonSmallButton(cellStyle.smallButtonStyle, cellStyle.onClick)
            }

            cellStyle is CellStyle.WithAction -> {
                // The arrow is only a visual cue; it is drawn with no click handler of its own.
                ActionArrow(worldStyle = worldStyle, enabled = enabled)
            }

            cellStyle is CellStyle.WithValue -> {
                // Value rendering is shared by the three value styles through one helper, so width
                // and ellipsis rules stay identical.
                commonCellActionValueText(worldStyle, enabled, scope, cellStyle)
            }

            cellStyle is CellStyle.WithValueAndAction -> {
                // For WithValueAndAction, this branch draws only the value text.
                commonCellActionValueText(worldStyle, enabled, scope, cellStyle)
            }

            cellStyle is CellStyle.WithSwitch -> {
                // The switch is controlled. It shows cellStyle.checked until the caller supplies a
                // new style from onCheckedChange. With enabled false it cannot be toggled and is
                // drawn disabled.
                Switch(
                    checked = cellStyle.checked,
                    onCheckedChange = cellStyle.onCheckedChange,
                    enabled = enabled,
                )
            }

            cellStyle is CellStyle.WithCheck -> {
                // The check icon is drawn whether or not it is checked; only its tint from
                // checkColor changes with the checked flag.
                Icon(
                    painter = painterResource(id = R.drawable.ic_confirm),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredSize(40.dp),
                    tint = CellColors.checkColor(cellStyle.checked).value,
                )
            }

            cellStyle is CellStyle.WithCurrentState -> {
                // Text and color both come from the same state, so they always agree. The text is
                // end-aligned on one line and ellipsized when the title leaves little room.
                Text(
                    text = cellStyle.textByState(cellStyle.state),
                    color = CellColors.currentStateColor(cellStyle.state).value,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CellTypography.stateStyle(),
                )
            }

            cellStyle is CellStyle.WithIcon -> {
                // An arrow appears only when onClick is set. The null branch evaluates to null
                // just to complete the when and draws nothing.
                when (cellStyle.onClick) {
                    null -> null
                    else -> ActionArrow(worldStyle = worldStyle, enabled = enabled)
                }
            }

            cellStyle is CellStyle.WithSmallIcon -> {
                // Same rule as WithIcon: the arrow is shown only when a click handler exists.
                when (cellStyle.onClick) {
                    null -> null
                    else -> ActionArrow(worldStyle = worldStyle, enabled = enabled)
                }
            }

            cellStyle is CellStyle.WithValueAndIcon -> {
                // Lays out value text, then a gap, then the icon, in that order toward the end of
                // the row.
                commonCellActionValueText(worldStyle, enabled, scope, cellStyle)
                Spacer(Modifier.width(CommonTheme.spacings.space100))
                // When the style's tint is null, the icon uses the ambient LocalContentColor
                // instead of a cell color.
                Icon(
                    painter = painterResource(id = cellStyle.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredSize(30.dp),
                    tint = cellStyle.tint ?: LocalContentColor.current,
                )
            }

            cellStyle is CellStyle.Assistant -> {
                // The Assistant trailing button is always an icon button built from the style's
                // iconResId.
                CommonSmallButton(SmallButtonStyle.WithIcon(cellStyle.iconResId), cellStyle.onClick)
            }
        }
    }
}

/**
 * Precondition: cellStyle must be WithValue, WithValueAndAction or WithValueAndIcon. The scope
 * must be the enclosing Row's scope so that weight applies to this Text.
 */
@Composable
private fun commonCellActionValueText(
    worldStyle: WorldStyle?,
    enabled: Boolean,
    scope: RowScope,
    cellStyle: CellStyle
) {
    // Any other style throws at composition. CommonCellAction only calls this from the three
    // matching branches.
    val (value, ellipsizeSelection) = when (cellStyle) {
        is CellStyle.WithValue -> cellStyle.value to cellStyle.ellipsizeSelection
        is CellStyle.WithValueAndAction -> cellStyle.value to cellStyle.ellipsizeSelection
        is CellStyle.WithValueAndIcon -> cellStyle.value to cellStyle.ellipsizeSelection
        else -> throw Exception("Invalid cellStyle: $cellStyle")
    }

    val valueModifier = when (ellipsizeSelection) {
        // Value selection weights the value so it takes the leftover width and ellipsizes. Label
        // selection keeps it at natural width so the title yields instead.
        CellStyle.WithValue.EllipsizeSelection.Value -> with(scope) { Modifier.weight(1f) }
        CellStyle.WithValue.EllipsizeSelection.Label -> Modifier
    }
    // The value is limited to one line, aligned to the end and ellipsized; its typography depends
    // on the style.
    Text(
        text = value,
        modifier = valueModifier,
        color = CellColors.contentColor(worldStyle ?: WorldStyle.White, enabled).value,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CellTypography.valueStyle(cellStyle),
    )
}

/**
 * Draws a 24dp arrow tinted with the same content color as the title, so it dims together with the
 * text when enabled is false.
 */
@Composable
private fun ActionArrow(
    worldStyle: WorldStyle?, enabled: Boolean,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_next),
        contentDescription = null,
        modifier = Modifier
            .requiredSize(24.dp),
        tint = CellColors.contentColor(worldStyle ?: WorldStyle.White, enabled).value,
    )
}

// region Previews

@Preview
@Composable
private fun CommonCell40BlueActionPreview() {
    // Shows a Cell40 action row on the Blue world style, which at this size gets the centered
    // divider.
    val cellStyle = CellStyle.WithAction(
        CellSize.Cell40,
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40WhiteActionPreview() {
    val cellStyle = CellStyle.WithAction(
        CellSize.Cell40,
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCellAssistantPreview() {
    // Shows a badge reading "10" next to the title and an icon button at the end.
    val cellStyle = CellStyle.Assistant(
        notificationCount = 10,
        iconResId = R.drawable.ic_add,
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell65WhiteActionPreview() {
    val cellStyle = CellStyle.WithAction(
        CellSize.Cell65,
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteActionPreview() {
    val cellStyle = CellStyle.WithAction(
        CellSize.Cell80,
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteActionLongTextPreview() {
    // Shows a long title wrapping across unlimited lines, because WithAction sets no line cap.
    val cellStyle = CellStyle.WithAction(
        CellSize.Cell80,
        onClick = {},
    )
    CommonCell(
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteSmallButtonPreview() {
    // Shows a subtitle under the title together with a trailing small icon button.
    val cellStyle = CellStyle.WithButton(
        CellSize.Cell80,
        subtitle = "Lorem ipsum dolor lorem dolor",
        smallButtonStyle = SmallButtonStyle.WithIcon(R.drawable.bg_flag),
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80BlueSmallButtonPreview() {
    val cellStyle = CellStyle.WithButton(
        CellSize.Cell80,
        subtitle = "Lorem ipsum dolor lorem dolor",
        smallButtonStyle = SmallButtonStyle.WithIcon(R.drawable.bg_flag),
        onClick = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40BlueCheckPreview() {
    val cellStyle = CellStyle.WithCheck(
        CellSize.Cell40,
        checked = true,
        onCheckedChange = {},
    )
    // Here worldStyle is passed as the third positional argument rather than by name.
    CommonCell(
        title = "Label", cellStyle = cellStyle, WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40WhiteCheckPreview() {
    val cellStyle = CellStyle.WithCheck(
        CellSize.Cell40,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell65WhiteCheckPreview() {
    val cellStyle = CellStyle.WithCheck(
        CellSize.Cell65,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteCheckPreview() {
    val cellStyle = CellStyle.WithCheck(
        CellSize.Cell80,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteCheckLongTextPreview() {
    val cellStyle = CellStyle.WithCheck(
        CellSize.Cell80,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell40BlueWithCurrentStateDefaultPreview() {
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell40,
        { state -> state.toString() },
        false,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40BlueWithCurrentStateWarningPreview() {
    // Shows the Warning state, so both text and color come from currentStateColor(Warning).
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell40,
        textByState = { state -> state.toString() },
        state = OperatingState.Warning,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40BlueWithCurrentStateErrorPreview() {
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell40,
        { state -> state.toString() },
        true,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40WhiteWithCurrentStateDefaultPreview() {
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell40,
        { state -> state.toString() },
        false,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell65WhiteWithCurrentStateDefaultPreview() {
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell65,
        { state -> state.toString() },
        false,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteWithCurrentStateDefaultPreview() {
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell80,
        { state -> state.toString() },
        false,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteWithCurrentStateLongLabelPreview() {
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell80,
        { state -> state.toString() },
        false,
    )
    CommonCell(
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteWithCurrentStateLongStatePreview() {
    // textByState ignores its argument and returns long text, which shows the single-line,
    // end-aligned ellipsis of the state text.
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell80,
        { "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat" },
        false,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteWithCurrentStateLongValueAndStatePreview() {
    // With both texts long, the title is capped at two lines and the state text at one.
    val cellStyle = CellStyle.WithCurrentState(
        CellSize.Cell80,
        { "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat" },
        false,
    )
    CommonCell(
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell40BlueSwitchPreview() {
    val cellStyle = CellStyle.WithSwitch(
        CellSize.Cell40,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40WhiteSwitchEnabledPreview() {
    val cellStyle = CellStyle.WithSwitch(
        CellSize.Cell40,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell65WhiteSwitchDisabledPreview() {
    val cellStyle = CellStyle.WithSwitch(
        CellSize.Cell65,
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteSwitchEnabledPreview() {
    val cellStyle = CellStyle.WithSwitch(
        CellSize.Cell80,
        subtitle = "Lorem ipsum dolor lorem dolor",
        checked = true,
        onCheckedChange = {},
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteSwitchDisabledPreview() {
    val cellStyle = CellStyle.WithSwitch(
        CellSize.Cell80,
        subtitle = "Lorem ipsum dolor lorem dolor",
        checked = true,
        onCheckedChange = {},
    )
    // Passing enabled false disables the switch and switches the title and subtitle to the
    // disabled content color.
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        enabled = false,
    )
}

@Preview
@Composable
private fun CommonCell40BlueValuePreview() {
    // Label selection with a short value: the value keeps its natural width and the title takes
    // the rest.
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell40,
        value = "1.8.1", ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Label,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.Blue,
    )
}

@Preview
@Composable
private fun CommonCell40WhiteValuePreview() {
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell40,
        value = "1.8.1", ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Label,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell65WhiteValuePreview() {
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell65,
        value = "1.8.1", ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Label,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteValuePreview() {
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell80,
        value = "1.8.1", ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Label,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteValueLongLabelPreview() {
    // Value selection with a title long enough to claim the row's width first, leaving the
    // weighted value whatever space remains.
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell80,
        value = "1.8.1", ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Value,
    )
    CommonCell(
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteLongValueShrinkValuePreview() {
    // Value selection with a long value: the short title keeps its width and the value ellipsizes.
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell80,
        value = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Value,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteLongValueShrinkLabelPreview() {
    // Label selection with a long value: the value is measured first, and the title is squeezed
    // into what remains.
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell80,
        value = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Label,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCell80WhiteValueWithLongTextsPreview() {
    val cellStyle = CellStyle.WithValue(
        CellSize.Cell80,
        value = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Value,
    )
    // Both texts are long with Value selection, which shows how the unweighted title and the
    // weighted value compete.
    CommonCell(
        title = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat",
        cellStyle = cellStyle,
    )
}

@Preview
@Composable
private fun CommonCellWithIconPreview() {
    // The fully qualified name refers to the same CellStyle used elsewhere, since this file is in
    // that package.
    CommonCell(
        title = "M class",
        cellStyle = com.vellavik.common.compose.CellStyle.WithIcon(
            R.drawable.ic_dust_class_m,
            {},
        ),
    )
}

@Preview
@Composable
private fun CommonCellWithSmallIconPreview() {
    CommonCell(
        title = "M class",
        cellStyle = CellStyle.WithSmallIcon(
            R.drawable.ic_app_order_common,
            {},
        ),
    )
}

@Preview
@Composable
private fun CommonCellWhiteValueAndIconPreview() {
    // A non-null tint is given here, so the trailing icon is green instead of using
    // LocalContentColor.
    val cellStyle = CellStyle.WithValueAndIcon(
        value = "1.8.1",
        ellipsizeSelection = CellStyle.WithValue.EllipsizeSelection.Label,
        iconResId = R.drawable.ic_confirm,
        tint = Color.Green,
    )
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
        worldStyle = WorldStyle.White,
    )
}

@Preview
@Composable
private fun CommonCellWithAttributePreview() {
    // WithAttribute has no trailing branch, so this shows the title, the subtitle and only the
    // action spacer.
    val cellStyle = CellStyle.WithAttribute(subtitle = "Text")
    CommonCell(
        title = "Label",
        cellStyle = cellStyle,
    )
}
// endregion
