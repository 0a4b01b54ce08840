package com.vellavik.common.ecommerce.review_cart

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideInFromRight
import com.vellavik.common.app.animations.slideOutToRight
import com.vellavik.common.ecommerce.CheckoutNavigation
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.payment.PaymentSelectionScreen
import com.vellavik.multiplatform.MR

/**
 * Navigation entry for the cart review step; registers its route and transitions on the graph.
 */
object ReviewCartScreen : RouteNavigation {
    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.composable(
            route = route,
            enterTransition = { slideInFromRight() },
            exitTransition = {
                if (targetState.destination.route == PaymentSelectionScreen.route) {
                    // The screen slides out to the right only when moving on to payment selection;
                    // any other destination falls back to the default exit transition.
                    slideOutToRight()
                } else {
                    null
                }
            }
        ) {
            // Scoped to the hosting activity rather than to the back stack entry
            ReviewCartScreen(
                commonCheckoutViewModel = viewModel<CommonCheckoutViewModel>(
                    viewModelStoreOwner = LocalContext.current as AppCompatActivity
                ),
                screenTitle = MR.strings.ecommerce_review_cart_title
            )
        }
    }

    /**
     * Route is taken from the shared checkout routes so links into this screen stay in step with
     * that list.
     */
    override val route = CheckoutNavigation.ReviewCart.route
}
