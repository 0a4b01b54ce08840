/*
 * Defines the four checkout steps in order, each with a navigation route and action-bar
 * pagination.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.utils.Navigable
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

enum class CheckoutNavigation(
    override val route: String,
    val pagination: ActionBarPagination
) : Navigable {
    /**
     * The first pagination argument runs 1 to 4 in declaration order, and the second is 4 for
     * every entry.
     */
    DeliveryDetails("delivery_details", ActionBarPagination.Default(1, 4)),
    ShippingOption("shipping_option", ActionBarPagination.Default(2, 4)),
    PaymentSelection("payment_selection", ActionBarPagination.Default(3, 4)),
    ReviewCart("review_cart", ActionBarPagination.Default(4, 4))
}
