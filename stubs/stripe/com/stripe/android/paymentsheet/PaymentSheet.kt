// Stand-in for Stripe's Android SDK (com.stripe.android.paymentsheet; payments are not rebuilt
// here): presenting the sheet for a payment intent's client secret reports an outcome to the
// activity's callback on its main thread. The outcome is "cancelled" unless a test sets another.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: (PaymentSheetResult) -> Unit,
) {
    /** The client secret of the last payment intent presented, or null. */
    var presentedClientSecret: String? = null
        private set

    fun presentWithPaymentIntent(paymentIntentClientSecret: String) {
        presentedClientSecret = paymentIntentClientSecret
        val result = nextResult
        // No sheet is shown: the result reaches the callback at once, where Stripe waits for the
        // customer.
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    companion object {
        /** The outcome every presented sheet reports; only a test sets it. */
        @JvmStatic
        var nextResult: PaymentSheetResult = PaymentSheetResult.Canceled
    }
}
