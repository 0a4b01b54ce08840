/*
 * A payment option takes one of two variants: a check state with a toggle callback, or an edit
 * callback.
 */
package com.vellavik.common.ecommerce.compose

sealed interface PaymentOptionStyle {
    class WithCheck(val checked: Boolean, val onCheckChange: () -> Unit) : PaymentOptionStyle
    class WithEdit(val onEditClick: () -> Unit) : PaymentOptionStyle
}
