/*
 * Holds the confirmation screen's state: the order data rebuilt from the activity's extras, the
 * error dialog type, and two one-shot effect states. On creation it asks for a new cart and
 * triggers the in-app review request. If cart creation fails, the error dialog appears, and its
 * primary action retries. The call to action emits the guest flag through finishFlow.
 */
package com.vellavik.common.ecommerce.confirmation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle

import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.feature.ecommerce.OrderConfirmationData
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.MainEcommerceErrorType

import javax.inject.Inject

class CommonConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cartUseCase: CartUseCase,
) : BaseViewModel() {

    /**
     * A missing or wrongly typed extra falls back to an empty string, or to guest = true; so with
     * no guest extra, onCtaClick emits true.
     */
    val orderConfirmationData: MutableState<OrderConfirmationData> =
        mutableStateOf(
            OrderConfirmationData(
                orderNumber = savedStateHandle.get<Any>(CommonConfirmationActivity.EXTRA_ORDER_NUMBER) as? String ?: "",
                email = savedStateHandle.get<Any>(CommonConfirmationActivity.EXTRA_EMAIL_ADDRESS) as? String ?: "",
                guest = savedStateHandle.get<Any>(CommonConfirmationActivity.EXTRA_ORDER_IS_GUEST) as? Boolean ?: true,
            )
        )
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf<MainErrorType>(MainErrorType.None)
    val requestInAppReview: MutableState<Unit> = mutableEffectOf<Unit>()
    val finishFlow: MutableState<Boolean> = mutableEffectOf<Boolean>()

    init {
        createNewCart()
        // Assigning Unit fires the review effect once, when the view model is created.
        requestInAppReview.value = Unit
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onMainErrorDialogPrimaryActionClick() {
        mainErrorDialogType.value = MainErrorType.None
        // Retries cart creation, which can open the dialog again if it fails again.
        createNewCart()
    }

    fun onFinishFlow() {
        finishFlow.value = false
    }

    fun onCtaClick() {
        // A registered order emits false here, and a guest order emits true.
        finishFlow.value = orderConfirmationData.value.guest
    }

    /**
     * Runs the cart call through loadingSubject and maps any error to an ecommerce error shown in
     * the dialog.
     */
    private fun createNewCart() =
        launch(
            block = { cartUseCase.createNewCart() },
            onError = { mainErrorDialogType.value = MainEcommerceErrorType(it) },
            loading = loadingSubject,
        )
}
