/*
 * Renders the lower part of a mandatory update bottom sheet: a row of page indicator bars, a
 * full-width primary update button, and a localized subtitle chosen by the caller. The caller owns
 * the PagerState, so the pager showing the pages and this indicator must share one instance for
 * the highlighted bar to follow swiping. The click callback goes straight to the button.
 */
package com.vellavik.common.app_update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonSubline
import com.vellavik.common.compose.SublineStyle
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Composable
fun AppUpdateMandatoryBottomSheetContent(
    pagerState: PagerState,
    subtitleRes: StringResFormat,
    onUpdateClick: () -> Unit,
) {
    // Only horizontal padding is applied, so all vertical spacing comes from the spacers below.
    Column(
        modifier = Modifier
            .padding(
                start = CommonTheme.spacings.space250,
                end = CommonTheme.spacings.space250,
                top = 0.dp,
                bottom = 0.dp,
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))

        PagerIndicator(pagerState = pagerState)

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))

        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
            text = localizedStringResource(MR.strings.force_update_button),
            onClick = onUpdateClick,
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))

        CommonSubline(
            sublineStyle = SublineStyle.SingleText(
                text = localizedStringResource(subtitleRes)
            )
        )
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
    }
}

@Composable
private fun PagerIndicator(pagerState: PagerState) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Draws one bar per page, so a pageCount of 0 draws nothing. With 3 pages and currentPage
        // 1, bars 0 and 2 get the lighter blue and bar 1 gets the darker blue.
        for (i in 0 until pagerState.pageCount) {
            val isSelected = pagerState.currentPage == i
            val color = if (isSelected) CommonTheme.palette.vellavikBlue600 else CommonTheme.palette.vellavikBlue200

            // The 2.5dp corner radius is half the 5dp height, so each bar has fully rounded ends.
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .width(24.dp)
                    .background(color, RoundedCornerShape(2.5.dp))
            )

            // The gap is added only between bars, never after the last one. Three bars therefore
            // take 3 × 24 + 2 × 8 = 88dp in total.
            if (i != pagerState.pageCount - 1) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Preview
@Composable
private fun AppUpdateMandatoryBottomSheetContentPreview() {
    // The preview uses three pages and starts on page 0, so the first bar is highlighted.
    AppUpdateMandatoryBottomSheetContent(
        pagerState = rememberPagerState( pageCount = { 3 }),
        onUpdateClick = {},
        subtitleRes = StringResFormat(MR.strings.force_update_work_page_one_text)
    )
}
