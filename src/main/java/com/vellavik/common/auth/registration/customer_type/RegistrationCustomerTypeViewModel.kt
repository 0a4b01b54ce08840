/*
 * Holds the customer type for its screen, copies it into the shared registration state on every
 * selection, and lets the flow continue only when a type other than None is chosen.
 */
package com.vellavik.common.auth.registration.customer_type

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType
import javax.inject.Inject

/**
 * The customer type step: the choice is kept in the registration state; going on without one shows the
 * empty dialog.
 */
class RegistrationCustomerTypeViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Starts from the shared state, so coming back to this step shows the earlier choice.
     */
    var customerType by mutableStateOf(stateUseCase.state.customerType)
        private set

    var emptyCustomerTypeDialogVisible by mutableStateOf(false)
        private set

    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    fun onCustomerTypeSelected(customerType: CustomerType) {
        this.customerType = customerType
        // Written at selection rather than on Next, so the shared state already has the type even
        // if Next is never pressed.
        stateUseCase.update { copy(customerType = customerType) }
    }

    fun onNextClick() {
        // None stands for no choice: Next then opens the dialog and the flow stays on this step.
        if (customerType == CustomerType.None) {
            emptyCustomerTypeDialogVisible = true
        } else {
            goToNextStep.value = Unit
        }
    }

    fun onEmptyCustomerTypeDialogDismiss() {
        emptyCustomerTypeDialogVisible = false
    }
}
