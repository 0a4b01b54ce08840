/*
 * Renders a scrollable bottom-sheet body that asks the shopper to log in, register or order as a
 * guest from the cart. It keeps no state but its scroll position. Each button hands straight to
 * one of the four callbacks, so the caller decides what happens next and how the sheet is
 * dismissed. Content runs top to bottom: close button, heading with three check items, login, a
 * text divider, register, then the guest prompt and its button.
 */
package com.vellavik.apps.consumables.home.cart.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CloseButtonOpacity
import com.vellavik.common.compose.CloseButtonSize
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonCloseButton
import com.vellavik.common.ecommerce.compose.EcommerceCheckItem
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun CartInviteBottomSheet(
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onOrderClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Remembered so the scroll offset survives recomposition; the content can be taller than the
    // sheet on small screens.
    val scrollState = rememberScrollState()

    // Padding comes before verticalScroll, so the side and top insets wrap the scroll container
    // and stay fixed while the content scrolls. The bottom inset is the trailing Spacer instead.
    Column(
        modifier = Modifier
            .padding(horizontal = CommonTheme.spacings.space225)
            .padding(
                top = CommonTheme.spacings.space225
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(End) pins only the close button to the end edge, while the rest of the column
        // stays start-aligned.
        Box(
            modifier = Modifier.align(Alignment.End),
            contentAlignment = Alignment.TopStart
        ) {
            CommonCloseButton(
                size = CloseButtonSize.Small,
                opacity = CloseButtonOpacity.Opaque,
                onClick = onCloseClick,
            )
        }

        Spacer(Modifier.height(CommonTheme.spacings.space250))

        Text(
            localizedStringResource(MR.strings.ecommerce_continue_with_vellavik),
            style = CommonTheme.typography.bold100Copy
        )

        Spacer(Modifier.height(CommonTheme.spacings.space200))

        // The three check items are placed back to back, with no Spacer between them or before the
        // login button.
        EcommerceCheckItem(MR.strings.ecommerce_quick_purchase)
        EcommerceCheckItem(MR.strings.ecommerce_track_order)
        EcommerceCheckItem(MR.strings.ecommerce_straightforward_returns)

        // Login option
        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
            text = localizedStringResource(MR.strings.profile_login_button),
            onClick = onLoginClick,
        )

        Spacer(Modifier.height(CommonTheme.spacings.space250))

        // Divider
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) on both line spacers splits the width left over after the divider text
            // equally between them, which centres the text. height(2.dp) comes before fillMaxSize,
            // so the line stays 2 dp thick inside its weighted slot.
            Spacer(
                Modifier
                    .height(2.dp)
                    .background(CommonTheme.palette.vellavikBlue100)
                    .fillMaxSize()
                    .weight(1.0f)
            )

            Text(
                modifier = Modifier.padding(
                    start = CommonTheme.spacings.space100,
                    end = CommonTheme.spacings.space100
                ),
                text = localizedStringResource(MR.strings.ecommerce_cart_option_divider),
                style = CommonTheme.typography.regular100Ui
            )

            // Mirrors the left line. fillMaxSize(1.0f) behaves the same as the no-argument call on
            // the left.
            Spacer(
                Modifier
                    .height(2.dp)
                    .background(CommonTheme.palette.vellavikBlue100)
                    .fillMaxSize(1.0f)
                    .weight(1.0f)
            )
        }

        Spacer(Modifier.height(CommonTheme.spacings.space250))

        // Register option
        CommonButton(
            buttonStyle = ButtonStyle.Blue,
            modifier = Modifier.fillMaxWidth(),
            text = localizedStringResource(MR.strings.profile_register_button),
            onClick = onRegisterClick
        )

        Spacer(Modifier.height(CommonTheme.spacings.space250))

        // Guest order option
        Text(
            localizedStringResource(MR.strings.ecommerce_not_interested),
            style = CommonTheme.typography.bold100Copy
        )

        Spacer(Modifier.height(CommonTheme.spacings.space200))

        // The guest path is styled as Secondary, after the Primary login and Blue register
        // buttons.
        CommonButton(
            buttonStyle = ButtonStyle.Secondary,
            modifier = Modifier.fillMaxWidth(),
            text = localizedStringResource(MR.strings.ecommerce_order_as_a_guest),
            onClick = onOrderClick
        )

        // Gives bottom space inside the scrolled content, so the guest button does not sit flush
        // with the sheet edge when scrolled to the end.
        Spacer(Modifier.height(CommonTheme.spacings.space225))

    }
}
