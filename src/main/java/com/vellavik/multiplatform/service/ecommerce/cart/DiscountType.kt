/*
 * Tells relative discounts from absolute ones, with Undefined as a third value.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

enum class DiscountType {
    Undefined,
    Relative,
    Absolute
}
