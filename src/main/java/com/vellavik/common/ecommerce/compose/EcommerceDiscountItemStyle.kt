/*
 * Models a discount entry as a closed set of two states, so a `when` over it must handle both.
 * Each state carries only the data and click callbacks its own case needs.
 */
package com.vellavik.common.ecommerce.compose

import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.ecommerce.cart.CartDiscountCode
import com.vellavik.multiplatform.service.ecommerce.cart.PromoCodeStatus

sealed interface EcommerceDiscountItemStyle {
    /**
     * The discount code and promo status may both be null even in this state.
     */
    data class Applied(
        val discountCode: CartDiscountCode?,
        val promoCodeStatus: PromoCodeStatus?,
        val region: Region.Selected,
        val onPromoRemoveClick: () -> Unit
    ) : EcommerceDiscountItemStyle

    /**
     * This is the only state that carries input field state and a text-change callback.
     */
    data class NotApplied(
        val promoCodeInputFieldState: CommonInputFieldState,
        val promoCodeStatus: PromoCodeStatus?,
        val onPromoSaveClick: () -> Unit,
        val onPromoCodeTextChange: (String) -> Unit
    ) : EcommerceDiscountItemStyle
}
