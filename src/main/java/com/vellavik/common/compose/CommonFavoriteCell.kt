/*
 * Renders a fixed-height selectable card for one CSC favorite slot: its height with a unit label
 * and its angle with a degree sign on the left, and an optional overflow menu icon above a radio
 * indicator on the right. The whole row acts as a switch, so a tap anywhere outside the menu icon
 * calls onClick with the inverse of checked. The caller owns the checked state, and the cell only
 * displays it. The enabled flag is passed to every colour lookup and to the menu icon's click
 * handling. The previews cover millimetre and inch slots, editing on and off, and disabled cells.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.formatting.CommonCscFormatting
import com.vellavik.common.compose.formatting.getHeightUnitResId
import com.vellavik.common.compose.state.rememberUpdatedSwitchState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.utils.WorldStyle

@Composable
fun CommonFavoriteCell(
    favorite: CscFavoriteSlot,
    allowEditing: Boolean,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit,
    onMenuClick: () -> Unit
) {
    // The interaction source is remembered so the toggleable and its ripple keep the same instance
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes first in the chain, so the background and the toggle ripple drawn after it
    // stay inside the rounded shape. The child columns use fillMaxHeight, so they stretch to the
    // fixed 114dp height. With Role.Switch, toggleable passes !checked to onClick: a checked cell
    // reports false and an unchecked one reports true.
    Row(
        modifier = modifier
            .clip(shape = CommonTheme.shapes.rounded20)
            .background(
                color = FavoriteCellColors.backgroundColor(enabled),
                shape = CommonTheme.shapes.rounded20
            )
            .height(114.dp)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = rememberRipple(),
                role = Role.Switch,
                onValueChange = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The value column centres the height row and the angle row vertically inside the 114dp
        // card.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // This when is an expression with no else branch, so it must cover every slot
                // subtype, and a new subtype needs a branch here. Millimetre heights are numbers
                // formatted by CommonCscFormatting. Inch heights are already text, such as
                // "1-15/32", and are shown unchanged.
                val favoriteHeight = when (favorite) {
                    is CscFavoriteSlot.Millimeter -> CommonCscFormatting.formatValue(
                        favorite.height
                    )
                    is CscFavoriteSlot.Inch -> favorite.height
                }
                Text(
                    text = favoriteHeight,
                    color = FavoriteCellColors.elementsColor(enabled),
                    textAlign = TextAlign.End,
                    style = FavoriteCellTypography.textStyle()
                )
                Spacer(modifier = Modifier.width(CommonTheme.spacings.space050))
                // The row aligns its children to the bottom, so the 4dp bottom padding lifts the
                // smaller unit label off the bottom edge of the large height number.
                Text(
                    text = localizedStringResource(favorite.getHeightUnitResId()),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = FavoriteCellColors.elementsColor(enabled),
                    style = FavoriteCellTypography.heightUnitStyle()
                )
            }
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space050))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The angle is formatted with the same helper as millimetre heights, whatever the
                // slot type. The previews include a negative angle of -40.0.
                Text(
                    text = CommonCscFormatting.formatValue(favorite.angle),
                    color = FavoriteCellColors.elementsColor(enabled),
                    textAlign = TextAlign.End,
                    style = FavoriteCellTypography.textStyle()
                )
                Spacer(modifier = Modifier.width(CommonTheme.spacings.space050))
                // The row aligns its children to the top, so the 4dp top padding places the degree
                // sign just below the top of the angle number.
                Text(
                    text = "°",
                    modifier = Modifier.padding(top = 4.dp),
                    color = FavoriteCellColors.elementsColor(enabled),
                    style = FavoriteCellTypography.angleStyle()
                )
            }
        }
        // SpaceBetween puts the menu slot at the top of the column and the radio button at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(end = CommonTheme.spacings.space100),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (allowEditing) {
                // The icon has its own throttled click with an unbounded ripple, separate from the
                // row toggle. It is clickable only while enabled is true.
                Icon(
                    painter = painterResource(id = R.drawable.ic_overflow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = CommonTheme.spacings.space050)
                        .size(40.dp)
                        .throttledClickable(
                            indication = rememberRipple(bounded = false),
                            enabled = enabled,
                            onThrottledClick = onMenuClick
                        ),
                    tint = FavoriteCellColors.elementsColor(enabled)
                )
            } else {
                // This spacer has the same top padding and 40dp size as the menu icon, so the
                // radio button stays in the same place whether or not editing is allowed.
                Spacer(
                    modifier = Modifier
                        .padding(top = CommonTheme.spacings.space050)
                        .size(40.dp)
                )
            }
            // The radio button gets only a state built from checked and no click callback in this
            // call. A change of selection therefore arrives through the row's toggleable and the
            // caller's new checked value.
            CommonRadioButton(
                state = rememberUpdatedSwitchState(checked),
                enabled = enabled,
                modifier = Modifier.padding(bottom = CommonTheme.spacings.space225),
                style = WorldStyle.Blue
            )
        }
    }
}

/**
 * This preview shows a selected, editable millimetre slot with 40.5 as the height and 1.0 as the
 * angle.
 */
@Preview
@Composable
private fun CommonFavoriteCellFirstPreview() {
    CommonFavoriteCell(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        favorite = CscFavoriteSlot.Millimeter(40.5, 1.0),
        allowEditing = true,
        onClick = {},
        onMenuClick = {}
    )
}

@Preview
@Composable
private fun CommonFavoriteCellSecondPreview() {
    // Editing is off here, so a spacer takes the menu icon's place, and the slot has a small
    // height with a negative angle.
    CommonFavoriteCell(
        modifier = Modifier.fillMaxWidth(),
        checked = false,
        favorite = CscFavoriteSlot.Millimeter(1.0, -40.0),
        allowEditing = false,
        onClick = {},
        onMenuClick = {}
    )
}

@Preview
@Composable
private fun CommonFavoriteCellDisabledPreview() {
    // This preview shows an unselected cell with enabled set to false, which switches the colour
    // lookups and the menu click to their disabled forms.
    CommonFavoriteCell(
        modifier = Modifier.fillMaxWidth(),
        checked = false,
        enabled = false,
        favorite = CscFavoriteSlot.Millimeter(40.5, 1.0),
        allowEditing = true,
        onClick = {},
        onMenuClick = {}
    )
}

@Preview
@Composable
private fun CommonFavoriteCellDisabledSelectedPreview() {
    CommonFavoriteCell(
        modifier = Modifier.fillMaxWidth(),
        checked = true,
        enabled = false,
        favorite = CscFavoriteSlot.Millimeter(40.5, 1.0),
        allowEditing = true,
        onClick = {},
        onMenuClick = {}
    )
}

@Preview
@Composable
private fun CommonFavoriteCellInchFirstPreview() {
    // An inch slot skips numeric formatting, so "1-15/32" appears exactly as stored, next to the
    // unit label for an inch slot.
    CommonFavoriteCell(
        modifier = Modifier.fillMaxWidth(),
        checked = false,
        favorite = CscFavoriteSlot.Inch("1-15/32", -10.0),
        allowEditing = false,
        onClick = {},
        onMenuClick = {}
    )
}
