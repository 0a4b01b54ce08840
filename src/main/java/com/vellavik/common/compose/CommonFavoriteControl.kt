/*
 * Draws a tappable card for one favorite slot. The card is a blue rounded row whose left column
 * shows the slot's height and angle, each with its unit, and whose right side shows a small
 * primary tool button with a down-arrow icon. How the height is shown depends on the slot variant:
 * millimeter slots format a number, while inch slots show their stored string. Both values go
 * through CrossAnimate, so a change in the shown text animates. Taps anywhere on the row reach
 * onClick through a throttled click with a ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.animations.CrossAnimate
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.formatting.CommonCscFormatting
import com.vellavik.common.compose.formatting.getHeightUnitResId
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot

@Composable
fun CommonFavoriteControl(
    favorite: CscFavoriteSlot,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, then the background, the fixed 80dp height and the
    // click handling, so the ripple and the tap area cover the whole card.
    Row(
        modifier = modifier
            .background(CommonTheme.palette.vellavikBlue500, CommonTheme.shapes.rounded20)
            .height(80.dp)
            .throttledClickable(
                indication = rememberRipple(),
                onThrottledClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this column all the width the button leaves free, and SpaceBetween
        // keeps the button at the end.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Millimeter heights are numbers passed through formatValue, as with 40.5 in the first
            // preview. Inch heights are already strings such as "1-15/32" and are shown unchanged.
            // The chosen text becomes CrossAnimate's target and reaches the content below as it.
            CrossAnimate(
                targetValue = when (favorite) {
                    is CscFavoriteSlot.Millimeter -> CommonCscFormatting.formatValue(favorite.height)
                    is CscFavoriteSlot.Inch -> favorite.height
                }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = it,
                        textAlign = TextAlign.End,
                        style = FavoriteCellTypography.textStyle()
                    )
                    Spacer(modifier = Modifier.width(CommonTheme.spacings.space025))
                    // The unit label's resource comes from the slot itself, so millimeter and inch
                    // slots get matching labels. The 2dp bottom padding lifts the smaller unit
                    // text within the bottom-aligned row.
                    Text(
                        text = localizedStringResource(favorite.getHeightUnitResId()),
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = FavoriteCellTypography.heightUnitStyle()
                    )
                }
            }
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space050))
            // The angle is a Double for both variants and is always formatted the same way, as
            // with -40.0 in the second millimeter preview.
            CrossAnimate(targetValue = CommonCscFormatting.formatValue(favorite.angle)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = it,
                        textAlign = TextAlign.End,
                        style = FavoriteCellTypography.textStyle()
                    )
                    Spacer(modifier = Modifier.width(CommonTheme.spacings.space025))
                    // The degree sign reuses the unit style but overrides its weight with Medium.
                    Text(
                        text = "°",
                        modifier = Modifier
                            .padding(bottom = 2.dp),
                        style = FavoriteCellTypography.heightUnitStyle(),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        // The button is given only its look here: small size, primary style and the arrow icon.
        CommonToolControl(
            type = ToolControlType.Button.Default(
                size = ToolControlButtonSize.Small,
                style = ToolControlStyle.Primary,
                iconRes = R.drawable.ic_arrow_down_common
            )
        )
    }
}

/**
 * The previews cover both variants, including a negative angle and a zero inch height.
 */
@UiModePreviews
@Composable
private fun CommonFavoriteControlMillimeterFirstPreview() {
    CommonFavoriteControl(CscFavoriteSlot.Millimeter(40.5, 1.0), modifier = Modifier.fillMaxWidth(), onClick = {})
}

@UiModePreviews
@Composable
private fun CommonFavoriteControlMillimeterSecondPreview() {
    CommonFavoriteControl(CscFavoriteSlot.Millimeter(1.5, -40.0), modifier = Modifier.fillMaxWidth(), onClick = {})
}

@UiModePreviews
@Composable
private fun CommonFavoriteControlInchFirstPreview() {
    CommonFavoriteControl(CscFavoriteSlot.Inch("0", -10.0), modifier = Modifier.fillMaxWidth(), onClick = {})
}

@UiModePreviews
@Composable
private fun CommonFavoriteControlInchSecondPreview() {
    CommonFavoriteControl(CscFavoriteSlot.Inch("1-15/32", -1.0), modifier = Modifier.fillMaxWidth(), onClick = {})
}
