/*
 * Failure categories for the cart; None stands for no current error.
 */
package com.vellavik.multiplatform.feature.ecommerce.cart

enum class CartErrorType {
    None,
    General,
    MaintenanceMode,
    Network
}
