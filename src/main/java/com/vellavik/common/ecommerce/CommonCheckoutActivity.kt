/*
 * Hosts the checkout screen and runs Stripe payments for it. onCreate builds the PaymentSheet,
 * presentPaymentSheet shows it, and onPaymentResult sends the outcome back to
 * CommonCheckoutViewModel, which the screen also uses. The sheet must exist before
 * presentPaymentSheet is called. The companion builds the launch intent and offers a composable
 * that starts this activity.
 */
package com.vellavik.common.ecommerce

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonCheckoutActivity : Hilt_CommonCheckoutActivity(
    CommonActivityConfig(CommonActivityConfig.CommonActivityAnimation.SlideUpDown)
), StripePaymentActivity {
    private val commonCheckoutViewModel by viewModels<CommonCheckoutViewModel>()

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var paymentSheet: PaymentSheet

    override val content: @Composable () -> Unit = {
        CheckoutScreen(commonCheckoutViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because PaymentSheet registers for activity results when it is
        // constructed.
        paymentSheet = PaymentSheet(this, ::onPaymentResult)
    }

    override fun presentPaymentSheet(paymentInfo: PaymentInfo) {
        // Both supported types pass interfaceId as the payment intent client secret; any other
        // PaymentInfo shows no sheet.
        if (paymentInfo is PaymentInfo.CreditCard) {
            paymentSheet.presentWithPaymentIntent(paymentInfo.interfaceId)
        } else if (paymentInfo is PaymentInfo.Klarna) {
            paymentSheet.presentWithPaymentIntent(paymentInfo.interfaceId)
        }
    }

    override fun onPaymentResult(paymentResult: PaymentSheetResult) {
        // A cancelled payment is ignored, so the view model hears only of completion or failure.
        when (paymentResult) {
            is PaymentSheetResult.Completed -> {
                commonCheckoutViewModel.onFinishPayment()
            }

            is PaymentSheetResult.Failed -> {
                commonCheckoutViewModel.onStripeError(paymentResult.error)
            }

            is PaymentSheetResult.Canceled -> {
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CommonCheckoutActivity::class.java)
        }

        @Composable
        fun LaunchEffect(state: MutableState<Unit>) {
            val context = LocalContext.current

            // Uses the composition's context to start this activity when the effect fires for
            // state.
            StateTriggeredEffect(state) {
                context.startActivity(createIntent(context))
            }
        }
    }
}
