/*
 * Names what a discount applies to: shipping, items or the total price, plus Undefined.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

enum class DiscountTarget {
    Undefined,
    Shipping,
    Items,
    TotalPrice
}
