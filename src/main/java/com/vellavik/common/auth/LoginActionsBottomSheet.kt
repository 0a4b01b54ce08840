/*
 * Renders the body of a login-actions bottom sheet: a title with a subtitle supplied by the
 * config, a primary login button, a secondary create-account button, and, only when the config
 * allows it, a guest-login label button. All text is resolved from localized string resources, and
 * each click goes straight to a callback held in LoginActionsConfig, so the composable holds no
 * state of its own. Two previews render it once with and once without the guest option.
 */
package com.vellavik.common.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonLabelButton
import com.vellavik.common.compose.CommonLabelButtonStyle
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.SublineStyle
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * The outer full-width column holds the top spacer and title, which keep their own horizontal
 * layout; the buttons sit in an inner column inset by space250 on each side and centered
 * horizontally.
 */
@Composable
fun LoginActionsBottomSheetContent(
    config: LoginActionsConfig,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
        // The subtitle is a StringResFormat from the config, resolved here and limited to three
        // lines, while the title always uses the same fixed resource.
        CommonPageTitle(
            pageTitleStyle = PageTitleStyle.WithSubline(
                title = localizedStringResource(MR.strings.auth_login_actions_title),
                sublineStyle = SublineStyle.SingleText(
                    text = localizedStringResource(config.subtitle),
                    maxLines = 3,
                ),
            )
        )
        Column(
            modifier = Modifier
                .padding(
                    start = CommonTheme.spacings.space250,
                    end = CommonTheme.spacings.space250,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
            CommonButton(
                buttonStyle = ButtonStyle.Primary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(MR.strings.auth_login_actions_login_button),
                onClick = config.onLoginClick,
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(MR.strings.auth_login_actions_create_account_button),
                onClick = config.onCreateAccountClick,
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            // When hasGuestLogin is false, both the guest button and its space450 bottom spacer
            // are skipped, so the sheet ends at the space200 spacer below the create-account
            // button.
            if (config.hasGuestLogin) {
                CommonLabelButton(
                    style = CommonLabelButtonStyle.Blue,
                    text = localizedStringResource(MR.strings.auth_login_actions_guest_login_button),
                    onClick = config.onGuestLoginClick,
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space450))
            }
        }
    }
}

@Composable
private fun LoginActionsBottomSheetContentPreview() {
    // Shows the guest button; onGuestLoginClick is not passed, so whatever LoginActionsConfig
    // provides for it is used.
    LoginActionsBottomSheetContent(
        config = LoginActionsConfig(
            hasGuestLogin = true,
            subtitle = StringResFormat(MR.strings.auth_login_actions_subtitle_work),
            onLoginClick = {},
            onCreateAccountClick = {},
        )
    )
}

@Composable
private fun LoginActionsBottomSheetNoGuestContentPreview() {
    // Same config with hasGuestLogin false, so the layout stops after the create-account button
    // and its spacer.
    LoginActionsBottomSheetContent(
        config = LoginActionsConfig(
            hasGuestLogin = false,
            subtitle = StringResFormat(MR.strings.auth_login_actions_subtitle_work),
            onLoginClick = {},
            onCreateAccountClick = {},
        )
    )
}
