/*
 * Contract for an activity that shows a Stripe PaymentSheet for the cart's PaymentInfo and
 * receives the sheet's final result.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

interface StripePaymentActivity {

    var paymentSheet: PaymentSheet

    fun presentPaymentSheet(paymentInfo: PaymentInfo)

    /**
     * @param paymentResult is the real stripe status
     */
    fun onPaymentResult(paymentResult: PaymentSheetResult)

}
