/*
 * Shows the order confirmation screen once a checkout finishes, driven by
 * CommonConfirmationViewModel. ConfirmationScreen reads the view model's states (order data,
 * loading flag, error dialog type and two effect triggers) and passes plain values and method
 * references down to a stateless ConfirmationScreenContent. The content picks one of two layouts
 * from the guest flag on OrderConfirmationData. Two small effect composables turn view-model state
 * changes into calls on the hosting CommonConfirmationActivity. The previews render the stateless
 * content with mock data, so they need no view model or activity.
 */
package com.vellavik.common.ecommerce.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CloseButtonOpacity
import com.vellavik.common.compose.CloseButtonSize
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonCloseButton
import com.vellavik.common.compose.CommonDivider
import com.vellavik.common.compose.DividerStyle
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.ecommerce.compose.EcommerceCheckItem
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.compose.EcommerceMultiErrorActionDialog
import com.vellavik.common.ecommerce.confirmation.mock.MockOrderConfirmationData
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData

/**
 * Entry point that wires the Hilt-provided view model to the UI; all user actions go back to the
 * model as method references.
 */
@Composable
fun ConfirmationScreen(
    model: CommonConfirmationViewModel = hiltViewModel()
) {
    // Both effects are set up first so they watch the model's trigger states no matter what the
    // content shows.
    ShowCheckoutCompletionScreenEffect(model.finishFlow)
    RequestInAppReviewEffect(model.requestInAppReview)

    // System back and the close button both call onFinishFlow, so leaving the screen goes through
    // the same model logic either way.
    BackHandler(onBack = model::onFinishFlow)

    // The dialog is always composed; whether it shows depends only on the errorType it is given.
    EcommerceMultiErrorActionDialog(
        errorType = model.mainErrorDialogType.value,
        onTryAgainClick = model::onMainErrorDialogPrimaryActionClick,
        onDismissClick = model::onMainErrorDialogDismiss
    )

    // loadingSubject is changed into Compose state with asState, so the screen recomposes when
    // loading changes.
    ConfirmationScreenContent(
        data = model.orderConfirmationData.value,
        loading = model.loadingSubject.asState().value,
        onCtaClick = model::onCtaClick,
        onCloseClick = model::onFinishFlow
    )
}

/**
 * Stateless layout: it holds no state of its own, so the previews and the real screen render the
 * same way from the same inputs.
 */
@Composable
private fun ConfirmationScreenContent(
    data: OrderConfirmationData,
    loading: Boolean,
    onCtaClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The whole bottom sheet sits inside the loading layout, which is given the loading flag as
    // isVisible.
    EcommerceLoadingLayout(isVisible = loading) {
        CommonBottomSheet(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
            // align(Alignment.End) places the close button at the trailing edge of the sheet's
            // column.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(all = CommonTheme.spacings.space250),
                contentAlignment = Alignment.TopStart,
            ) {
                CommonCloseButton(
                    size = CloseButtonSize.Small,
                    opacity = CloseButtonOpacity.Opaque,
                    onClick = onCloseClick
                )
            }
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            Text(
                text = MR.strings.ecommerce_confirmation_title.localizedStringResource(),
                modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                style = CommonTheme.typography.bold300
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            Text(
                text = MR.strings.ecommerce_confirmation_description.localizedStringResource(),
                modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                style = CommonTheme.typography.regular100Copy
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            Text(
                text = MR.strings.ecommerce_confirmation_order_number.localizedStringResource(),
                modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                style = CommonTheme.typography.regular100Copy
            )
            // The label and the value are separate Text calls, so the order number gets its own
            // bold style. The email below works the same way.
            Text(
                text = data.orderNumber,
                modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                style = CommonTheme.typography.bold100Copy
            )
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            Text(
                text = MR.strings.ecommerce_confirmation_sent_to.localizedStringResource(),
                modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                style = CommonTheme.typography.regular100Copy
            )
            Text(
                text = data.email,
                modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                style = CommonTheme.typography.bold100Copy
            )
            // Guests get an account pitch (a divider, a heading, three check items and a
            // "continue" button). Other users get only the confirm button.
            if (data.guest) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
                CommonDivider(style = DividerStyle.BigFull)
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
                Text(
                    text = MR.strings.ecommerce_confirmation_unlock_experience.localizedStringResource(),
                    modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                    style = CommonTheme.typography.bold100Ui
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))
                EcommerceCheckItem(
                    message = MR.strings.ecommerce_quick_purchase,
                    modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250)
                )
                EcommerceCheckItem(
                    message = MR.strings.ecommerce_track_order,
                    modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250)
                )
                EcommerceCheckItem(
                    message = MR.strings.ecommerce_straightforward_returns,
                    modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250)
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
                CommonButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CommonTheme.spacings.space250),
                    buttonStyle = ButtonStyle.Primary,
                    text = MR.strings.ecommerce_continue_with_vellavik.localizedStringResource(),
                    onClick = onCtaClick
                )
            } else {
                // The weighted spacer takes the column's leftover height, which pushes the button
                // to the bottom of the full-size sheet. The guest branch has no such spacer, so
                // its button follows the check items directly.
                Spacer(modifier = Modifier.weight(1f))
                CommonButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CommonTheme.spacings.space250),
                    buttonStyle = ButtonStyle.Primary,
                    text = MR.strings.ecommerce_confirmation_button.localizedStringResource(),
                    onClick = onCtaClick
                )
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
            }
        }
    }
}

/**
 * The effect is keyed on the Boolean state, and its block passes the current value to the
 * activity.
 */
@Composable
private fun ShowCheckoutCompletionScreenEffect(state: MutableState<Boolean>) {
    // The safe cast gives null when the context is not a CommonConfirmationActivity, for example
    // in a preview or another host. In that case the call in the effect is skipped.
    val activity = (LocalContext.current as? CommonConfirmationActivity)
    StateTriggeredEffect<Boolean>(state = state) {
        activity?.showCheckoutCompletionScreen(state.value)
    }
}

/**
 * Uses a Unit state as a pure trigger; its value carries no data, only the fact that the state was
 * set.
 */
@Composable
private fun RequestInAppReviewEffect(state: MutableState<Unit>) {
    val activity = (LocalContext.current as? CommonConfirmationActivity)
    StateTriggeredEffect<Unit>(state = state) {
        activity?.requestInAppReview()
    }
}

/**
 * Guest data takes the branch with the account pitch, the check items and the "continue" button.
 */
@Preview
@Composable
private fun ConfirmationScreenContentGuestPreview() {
    ConfirmationScreenContent(
        data = MockOrderConfirmationData.GUEST,
        loading = false,
        onCtaClick = { },
        onCloseClick = { }
    )
}

/**
 * Logged-in data takes the branch with the weighted spacer and the single confirm button.
 */
@Preview
@Composable
private fun ConfirmationScreenContentLoggedInPreview() {
    ConfirmationScreenContent(
        data = MockOrderConfirmationData.LOGGED_IN,
        loading = false,
        onCtaClick = { },
        onCloseClick = { }
    )
}
