/*
 * Hosts the express checkout screen in an activity that slides up and down, and connects it to
 * Stripe's PaymentSheet. The screen's view model is scoped to this activity. onCreate builds the
 * PaymentSheet with onPaymentResult as its callback, so presentPaymentSheet works only after
 * onCreate has run. Sheet outcomes go back to the view model as either an error or a finished
 * payment.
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
class CommonExpressCheckoutActivity : Hilt_CommonExpressCheckoutActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
), StripePaymentActivity {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, CommonExpressCheckoutActivity::class.java)

        /**
         * Starts this activity from the current composition's context when StateTriggeredEffect
         * runs its block for the given state.
         */
        @Composable
        fun LaunchEffect(state: MutableState<Unit>) {
            val context = LocalContext.current
            StateTriggeredEffect(state = state) {
                context.startActivity(createIntent(context))
            }
        }
    }

    override lateinit var paymentSheet: PaymentSheet

    private val commonCheckoutViewModel: CommonExpressCheckoutViewModel by viewModels()
    override val content: @Composable () -> Unit = {
        ExpressCheckoutScreen(commonCheckoutViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because PaymentSheet registers for activity results, which must happen
        // before the activity starts; presentPaymentSheet reads this lateinit field and throws if
        // it is not yet set.
        paymentSheet = PaymentSheet(this, ::onPaymentResult)
    }

    override fun presentPaymentSheet(paymentInfo: PaymentInfo) {
        // Credit card and Klarna both open the same payment-intent sheet, with interfaceId passed
        // as the client secret; any other PaymentInfo opens nothing, so onPaymentResult is never
        // called for it.
        when (paymentInfo) {
            is PaymentInfo.CreditCard -> {
                paymentSheet.presentWithPaymentIntent(paymentInfo.interfaceId)
            }

            is PaymentInfo.Klarna -> {
                paymentSheet.presentWithPaymentIntent(paymentInfo.interfaceId)
            }

            else -> {
                //unknown
            }
        }
    }

    override fun onPaymentResult(paymentResult: PaymentSheetResult) {
        when (paymentResult) {
            // A cancel leaves the view model untouched, so the checkout screen stays as it was.
            PaymentSheetResult.Canceled -> {
                //do nothing
            }
            is PaymentSheetResult.Failed -> {
                commonCheckoutViewModel.onStripeError(paymentResult.error)
            }
            PaymentSheetResult.Completed -> {
                commonCheckoutViewModel.onFinishPayment()
            }
        }
    }
}
