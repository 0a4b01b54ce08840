/*
 * Applies a payment choice to the review-order model and hides the payment sheet. Picking the type
 * that is already shown only closes the sheet. Any other choice stores the type's key through the
 * cart use case and logs an analytics event.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.feature.ecommerce.EcommerceEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

suspend fun selectPaymentOption(selectedPaymentInfo: PaymentInfo, model: ReviewOrderViewModel) {
    if (selectedPaymentInfo.type == model.paymentInfo.value.value?.type) {
        model.paymentOptionBottomSheetVisible.value = false
        return
    }
    model.cartUseCase.setPaymentMethod(selectedPaymentInfo.type.key)
    // The event takes whatever cart the model holds once the use case call returns, so no event is
    // logged when no cart is loaded.
    model.cart.value.value?.let { cart ->
        EventLogger.logEvent(
            EcommerceEvent.AddPaymentInfo(
                paymentMethod = selectedPaymentInfo.type,
                cart = cart
            )
        )
    }
    model.paymentOptionBottomSheetVisible.value = false
}
