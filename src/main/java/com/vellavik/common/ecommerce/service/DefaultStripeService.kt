/*
 * Stores a context and a Stripe key, and passes them to PaymentConfiguration.init only when
 * initialize is called, setting up Stripe's payment configuration.
 */
package com.vellavik.common.ecommerce.service

import android.content.Context
import com.stripe.android.PaymentConfiguration

class DefaultStripeService(
    private val application: Context,
    private val stripeKey: String
) : StripeService {
    override fun initialize() {
        PaymentConfiguration.init(
            application,
            stripeKey
        )
    }
}
