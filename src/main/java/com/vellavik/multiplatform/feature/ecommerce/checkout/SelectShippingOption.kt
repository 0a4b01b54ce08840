/*
 * Applies a shipping choice to the review-order model and hides the shipping sheet. Picking the
 * cart's current option only closes the sheet. Otherwise the use case sets the option's type and
 * analytics logs it with any loaded cart.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.feature.ecommerce.EcommerceEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption

suspend fun selectShippingOption(option: ShippingOption, model: ReviewOrderViewModel) {
    // Compares whole options with equals, so a missing cart never matches and always leads to an
    // update.
    if (option == model.cart.value.value?.shippingOption) {
        model.shippingOptionBottomSheetVisible.value = false
        return
    }
    model.cartUseCase.setShippingOption(option.type)
    model.cart.value.value?.let { cart ->
        EventLogger.logEvent(
            EcommerceEvent.AddShippingInfo(
                shippingType = option.type,
                cart = cart
            )
        )
    }
    model.shippingOptionBottomSheetVisible.value = false
}
