// Stand-in for Stripe's Android SDK (com.stripe.android.paymentsheet): the outcomes a payment sheet reports.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    class Failed(val error: Throwable) : PaymentSheetResult()
}
