/*
 * Shows the order confirmation screen in an activity that slides up and down, and takes the order
 * data as intent extras written by createIntent. Any composable can open this screen through
 * LaunchEffect, which builds that intent from a triggered state. When the user leaves,
 * showCheckoutCompletionScreen starts the completion screen and closes the checkout activities
 * behind it. requestInAppReview passes this activity to the review use case so it can show the
 * review form.
 */
package com.vellavik.common.ecommerce.confirmation

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.ecommerce.CheckoutCompletionIntentProvider
import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData
import com.vellavik.multiplatform.service.review.InAppReviewRequest
import com.vellavik.multiplatform.service.review.InAppReviewUseCase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CommonConfirmationActivity :
    Hilt_CommonConfirmationActivity(CommonActivityConfig(CommonActivityConfig.CommonActivityAnimation.SlideUpDown)) {
    override val content: @Composable () -> Unit = { ConfirmationScreen() }

    @Inject
    lateinit var checkoutCompletionIntentProvider: CheckoutCompletionIntentProvider

    @Inject
    lateinit var inAppReviewUseCase: InAppReviewUseCase

    fun showCheckoutCompletionScreen(openWelcome: Boolean?) {
        // A null openWelcome counts as false, so only an explicit true asks the completion intent
        // to open the welcome screen.
        startActivity(checkoutCompletionIntentProvider.getCompletionIntent(openWelcome == true))
        // Passing zero for both animations starts the completion screen with no transition.
        overridePendingTransition(0, 0)
        // Finishes this activity and the ones below it in the task with the same affinity, so Back
        // cannot return into the checkout flow.
        finishAffinity()
    }

    fun requestInAppReview() {
        inAppReviewUseCase.requestReviewForm(InAppReviewRequest(this))
    }

    companion object {
        /**
         * CommonConfirmationViewModel reads these keys back from its SavedStateHandle, so renaming
         * one makes it fall back to its defaults.
         */
        const val EXTRA_ORDER_NUMBER = "extra.order.number"
        const val EXTRA_EMAIL_ADDRESS = "extra.order.email"
        const val EXTRA_ORDER_IS_GUEST = "extra.order.guest"

        fun createIntent(context: Context, data: OrderConfirmationData): Intent {
            return Intent(context, CommonConfirmationActivity::class.java).apply {
                putExtra(EXTRA_ORDER_NUMBER, data.orderNumber)
                putExtra(EXTRA_EMAIL_ADDRESS, data.email)
                putExtra(EXTRA_ORDER_IS_GUEST, data.guest)
            }
        }

        // Opens the confirmation screen each time the state is triggered with order data.
        @Composable
        fun LaunchEffect(state: MutableState<OrderConfirmationData>) {
            // If no context is available, the safe call below skips starting the activity.
            val context = LocalContext.current as? Context
            StateTriggeredEffect(state = state) { data ->
                context?.startActivity(createIntent(context, data))
            }
        }
    }
}
