/*
 * Builds the express checkout screen from shared pieces. CommonScaffold hosts the caller's bottom
 * sheet content and a close-only action bar, and ReviewCartScreen renders the body from the same
 * view model that receives the scrim dismissal. The scaffold state comes from the caller, which
 * therefore controls when the sheet opens.
 */
package com.vellavik.common.ecommerce

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonScaffold
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.ecommerce.review_cart.ReviewCartScreen
import com.vellavik.multiplatform.MR

/**
 * The express checkout page: one review step (cart, addresses, shipping, payment, prices, legal
 * texts and the pay button) under a bar with a close button, with the checkout bottom sheet over
 * it. Closing the sheet by its scrim dismisses it in the view model.
 */
@Composable
internal fun ExpressCheckoutContentLayout(
    model: CommonExpressCheckoutViewModel,
    onCloseClick: () -> Unit,
    scaffoldState: CommonScaffoldState,
    bottomSheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // topContent uses ActionBarNavigation.Close, so the bar's only navigation action is a close
    // that calls onCloseClick directly.
    CommonScaffold(
        modifier = modifier,
        state = scaffoldState,
        onModalDismiss = model::onBottomSheetDismiss,
        bottomSheetContent = bottomSheetContent,
        topContent = {
            CommonActionBar(
                state = rememberCommonActionBarState(
                    navigation = ActionBarNavigation.Close(onClick = onCloseClick)
                )
            )
        },
    ) {
        ReviewCartScreen(
            commonCheckoutViewModel = model,
            screenTitle = MR.strings.ecommerce_checkout_title,
        )
    }
}
