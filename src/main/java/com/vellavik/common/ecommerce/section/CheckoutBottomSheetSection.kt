/*
 * Lays out a vertically scrolling checkout bottom-sheet section: a header row with the title and a
 * small opaque close button, then the caller's content, with spacers above and below and
 * horizontal padding on both sides. A close tap is only passed to onCloseClick, so hiding the
 * sheet is up to the caller. The header is inside the scrolling column, so it scrolls away with
 * tall content rather than staying pinned.
 */
package com.vellavik.common.ecommerce.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CloseButtonOpacity
import com.vellavik.common.compose.CloseButtonSize
import com.vellavik.common.compose.CommonCloseButton
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun CheckoutBottomSheetSection(
    title: String,
    onCloseClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) = Column(
    modifier = Modifier
        .padding(horizontal = CommonTheme.spacings.space250)
        .verticalScroll(rememberScrollState())
) {
    Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))
    Row(
        modifier = Modifier.padding(
            bottom = CommonTheme.spacings.space250
        ),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all width left after the close button, so a long title wraps
        // instead of pushing the button out. That leaves no free space, so the row's SpaceAround
        // arrangement has no visible effect.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = CommonTheme.typography.bold100Ui
        )

        Box {
            CommonCloseButton(
                size = CloseButtonSize.Small,
                opacity = CloseButtonOpacity.Opaque,
                onClick = onCloseClick
            )
        }
    }

    Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
    // Content runs in this Column's scope, so it stacks under the header and can use ColumnScope
    // modifiers.
    content()
    Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))
}

@Preview
@Composable
fun CheckBottomSheetSectionPreview() {
    // The preview shows only the header, because its content lambda is empty.
    CheckoutBottomSheetSection(
        title = localizedStringResource(MR.strings.ecommerce_payment_method_subtitle),
        onCloseClick = {},
        content = {}
    )
}
