// Stand-in for Stripe's Android SDK (com.stripe.android; payments are not rebuilt here): keeps the
// publishable key that the app sets at its start. No network.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            // Kept in memory only, and the context is ignored; Stripe also stores the key in
            // shared preferences.
            instance = PaymentConfiguration(publishableKey)
        }

        /** The configuration set by init; throws before init, as the SDK does. */
        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized")
    }
}
