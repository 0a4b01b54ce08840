package com.vellavik.common.ecommerce.delivery_details

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.ecommerce.CheckoutNavigation
import com.vellavik.common.ecommerce.shipping.ShippingOptionScreen

/**
 * Registers the delivery details route in the checkout navigation graph.
 */
object DeliveryDetailsScreen : RouteNavigation {
    override val route: String = CheckoutNavigation.DeliveryDetails.route

    override fun buildNavGraph(builder: NavGraphBuilder) = with(builder) {
        // Slide animations apply only when moving to or from the shipping option screen; other
        // routes get the default transitions.
        composable(
            route,
            enterTransition = { slideIn { initialState.destination.route == ShippingOptionScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == ShippingOptionScreen.route } },
            content = { DeliveryDetailsScreen() }
        )
    }
}
