/*
 * Lays out an auth screen as one vertically scrolling column inside CommonTheme with a transparent
 * status bar color. The column holds an optional top spacer, the title with its subtitle, then the
 * caller's content and a bottom spacer.
 */
package com.vellavik.common.auth

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.SublineStyle

@Composable
fun AuthContentSection(
    title: String,
    subtitle: String,
    showTopPadding: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit,
) = CommonTheme(
    statusBarColor = CommonTheme.palette.transparent,
) {
    Column(
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        if (showTopPadding) {
            Spacer(
                modifier = Modifier.height(CommonTheme.spacings.space500),
            )
        }

        CommonPageTitle(
            pageTitleStyle = PageTitleStyle.WithSubline(
                title = title,
                sublineStyle = SublineStyle.SingleText(
                    text = subtitle,
                    maxLines = Int.MAX_VALUE,
                ),
            ),
        )

        // Content runs in the Column's scope, so caller items stack below the title and scroll
        // with it.
        content()

        Spacer(
            modifier = Modifier.height(CommonTheme.spacings.space300),
        )
    }
}
