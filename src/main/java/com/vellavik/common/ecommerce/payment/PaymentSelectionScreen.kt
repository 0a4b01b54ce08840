package com.vellavik.common.ecommerce.payment

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.ecommerce.CheckoutNavigation
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.review_cart.ReviewCartScreen

object PaymentSelectionScreen : RouteNavigation {

    override val route: String = CheckoutNavigation.PaymentSelection.route

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.composable(
            route = route,
            enterTransition = { slideIn { initialState.destination.route == ReviewCartScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == ReviewCartScreen.route } },
        ) {
            // The view model is scoped to the hosting activity, not this back stack entry, so
            // checkout screens share one CommonCheckoutViewModel instance; the cast throws if the
            // context is not an AppCompatActivity.
            val viewModel = viewModel<CommonCheckoutViewModel>(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
            PaymentSelectionScreen(viewModel)
        }
    }
}
