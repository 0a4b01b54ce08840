/*
 * Builds the checkout navigation graph by letting each checkout screen add its own destinations to
 * the given NavGraphBuilder; as a function object it fits any (NavGraphBuilder, NavHostController)
 * slot.
 */
package com.vellavik.common.ecommerce

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.vellavik.common.ecommerce.delivery_details.DeliveryDetailsScreen
import com.vellavik.common.ecommerce.payment.PaymentSelectionScreen
import com.vellavik.common.ecommerce.review_cart.ReviewCartScreen
import com.vellavik.common.ecommerce.shipping.ShippingOptionScreen

internal object CheckoutNavGraph : (NavGraphBuilder, NavHostController) -> Unit {

    override fun invoke(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController
    ) {
        // Screens register in order: delivery details, shipping, payment, then review cart;
        // navController is not forwarded to any of them.
        DeliveryDetailsScreen.buildNavGraph(navGraphBuilder)

        ShippingOptionScreen.buildNavGraph(navGraphBuilder)

        PaymentSelectionScreen.buildNavGraph(navGraphBuilder)

        ReviewCartScreen.buildNavGraph(navGraphBuilder)
    }
}
