/*
 * Discount code states: not active, not valid, not matching the cart, matching it, maximum
 * applications reached, or Undefined.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

enum class DiscountStatus {
    Undefined,
    NotActive,
    NotValid,
    DoesNotMatchCart,
    MatchesCart,
    MaxApplicationReached
}
