/*
 * Draws an elevated, clickable card that lays out, in one row, a spinning progress indicator, an
 * animated slot keyed on the given scan state, and a black info icon. Taps anywhere on the card go
 * through throttledClick before reaching onScanInfoButtonClick. The middle slot takes all width
 * left after the two fixed 40 dp side items. Three previews render the card for the waiting and
 * verifying states.
 */
package com.vellavik.common.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.multiplatform.utils.view_state.ScanState

/**
 * A Composable currently set to be responsive to [ScanState]'s.
 * Shows a progress indicator, an animated text for the current state and an info icon.
 *
 * @param onScanInfoButtonClick called on a throttled click on the surface
 *
 */
@Composable
fun CommonScanInfo(
    scanState: ScanState,
    modifier: Modifier = Modifier,
    onScanInfoButtonClick: () -> Unit,
) {
    // width(IntrinsicSize.Max) sizes the card to its children's widest intrinsic width instead of
    // filling the parent, and defaultMinSize keeps it at least 64 dp tall.
    Surface(
        onClick = throttledClick(onThrottledClick = onScanInfoButtonClick),
        modifier = modifier
            .defaultMinSize(minHeight = 64.dp)
            .width(IntrinsicSize.Max),
        shape = CommonTheme.shapes.rounded32,
        color = CommonTheme.palette.systemWhite100,
        elevation = 4.dp,
    ) {
        // 12 dp padding on each side around 40 dp children gives 12 + 40 + 12 = 64 dp, matching
        // the card's minimum height.
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ScanInfoProgress()
            Spacer(modifier = Modifier.width(CommonTheme.spacings.space100))
            // Being called in RowScope lets ScanInfoText apply weight(1f), so it gets the width
            // remaining after the two 40 dp items and both spacers.
            ScanInfoText(scanState)

            Spacer(modifier = Modifier.width(CommonTheme.spacings.space100))
            ScanInfoButton()
        }
    }
}

@Composable
private fun ScanInfoProgress() {
    // 4 dp padding around the 32 dp indicator fills the 40 dp box exactly (4 + 32 + 4), so
    // TopStart alignment still leaves it centred.
    Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
        CommonProgressIndicator(
            Modifier
                .padding(4.dp)
                .size(32.dp),
        )
    }
}

@Composable
private fun RowScope.ScanInfoText(scanState: ScanState) {
    // Milliseconds: the enter fades and scales from 92% over 50 ms after a 25 ms delay, ending at
    // 75 ms, while the exit fades over 50 ms from the start, so the two overlap.
    val animationUnit: Int = 50
    AnimatedContent(
        targetState = scanState,
        modifier = Modifier.weight(1f),
        transitionSpec = {
            (
                    fadeIn(tween(animationUnit, animationUnit / 2)) +
                            scaleIn(tween(animationUnit, animationUnit / 2), 0.92f))
                .togetherWith(
                    fadeOut(tween(animationUnit)))
        }, label = "ScanInfo Text",
    ) {
    }
}

@Composable
private fun ScanInfoButton() {
    // A null contentDescription leaves the icon out of accessibility, and the tint draws it black
    // whatever colours the drawable holds.
    Image(
        painter = painterResource(R.drawable.ic_info_circle_outline),
        contentDescription = null,
        modifier = Modifier.size(40.dp),
        colorFilter = ColorFilter.tint(Color.Black),
    )
}

@ScreenPreview
@Composable
private fun CommonScanInfoDefaultPreview() {
    CommonScanInfo(
        scanState = ScanState.WaitingForScan,
        onScanInfoButtonClick = {},
    )
}

@ScreenPreview
@Composable
private fun CommonScanInfoCompactPreview() {
    // This passes the same arguments as the default preview.
    CommonScanInfo(
        scanState = ScanState.WaitingForScan,
        onScanInfoButtonClick = {},
    )
}

@ScreenPreview
@Composable
private fun CommonScanInfoVerifyingPreview() {
    CommonScanInfo(
        scanState = ScanState.Verifying,
        onScanInfoButtonClick = {},
    )
}
