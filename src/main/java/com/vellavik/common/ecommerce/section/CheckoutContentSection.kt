/*
 * Lays out a checkout page as one vertically scrolling column: top spacing, a notification-style
 * page title, the caller's content, then bottom spacing.
 */
package com.vellavik.common.ecommerce.section

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.PageTitleStyle

@Composable
fun CheckoutContentSection(
    title: String,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit
) {
    // The scroll gives content unbounded height, so vertically scrolling lazy lists cannot be
    // placed inside it.
    Column(Modifier.verticalScroll(scrollState)) {
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
        CommonPageTitle(PageTitleStyle.WithNotification(title))
        content()
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
    }
}
