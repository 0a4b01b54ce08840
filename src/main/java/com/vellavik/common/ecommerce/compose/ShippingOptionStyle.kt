/*
 * A shipping option takes one of two variants: a check state with a toggle callback, or an edit
 * callback.
 */
package com.vellavik.common.ecommerce.compose

sealed interface ShippingOptionStyle {
    class WithCheck(val checked: Boolean, val onCheckChange: () -> Unit) : ShippingOptionStyle
    class WithEdit(val onEditClick: () -> Unit) : ShippingOptionStyle
}
