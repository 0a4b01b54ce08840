/*
 * Handles the serial-number step of manual identification by storing the typed serial in the
 * shared parent state. On Next or a parent FAB click it rejects blank input, otherwise it
 * identifies the machine under the parent's loading flag. The result is routed by the parent's
 * scanner type either to finishing the flow or to a no-valid-code dialog, and request failures
 * become a main error dialog. Each dialog has a dismiss handler that clears its flag, and
 * dismissing the no-valid-code dialog also navigates back through the parent.
 */
package com.vellavik.multiplatform.feature.add_and_connect.identify_manually.serial

import com.vellavik.multiplatform.feature.add_and_connect.identify_manually.IdentifyManuallyViewModel
import com.vellavik.multiplatform.feature.add_and_connect.scanner.ScannerScreenConfig
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine
import com.vellavik.multiplatform.service.machine.identify.IdentifyMachineUseCase
import com.vellavik.multiplatform.service.machine.identify.SharedIdentifyMachineUseCase
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

class IdentifyManuallySerialViewModel(
    private val identifyManuallyViewModel: IdentifyManuallyViewModel,
    private val identifyMachineUseCase: IdentifyMachineUseCase,
) : SharedViewModel() {

    /**
     * Builds the default SharedIdentifyMachineUseCase, while the primary constructor lets a caller
     * pass another use case.
     */
    constructor(identifyManuallyViewModel: IdentifyManuallyViewModel) :
        this(identifyManuallyViewModel, SharedIdentifyMachineUseCase())

    val serialNumber = Subject(identifyManuallyViewModel.identifyManuallyState.value.serialNumber)
    val serialNumberInvalidDialogVisible = Subject(false)
    val noValidCodeDialogVisible = Subject(false)
    /**
     * None means no error dialog is shown, and identifyMachine's onError replaces it with a type
     * built from the failure.
     */
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    val textStateEffect = Effect<InputFieldTextState>()
    val showKeyboard = Effect<Boolean>()

    init {
        identifyManuallyViewModel.onFabClick.observeInScope("identify_serial") {
            onNextClick()
        }
    }

    fun onSerialNumberTextChange(serialNumber: String) {
        identifyManuallyViewModel.identifyManuallyState.value = identifyManuallyViewModel.identifyManuallyState.value.copy(
            serialNumber = serialNumber
        )
        this.serialNumber.value = serialNumber
    }

    fun onNextClick() {
        // Whitespace-only serials fail here and never reach the identify request.
        if (identifyManuallyViewModel.identifyManuallyState.value.serialNumber.isBlank()) {
            textStateEffect.value = InputFieldTextState.Error
            serialNumberInvalidDialogVisible.value = true
        } else {
            identifyMachine()
        }
    }

    private fun identifyMachine() {
        // Runs under the parent's loading flag, and the keyboard is hidden before the request
        // starts.
        launch(
            loading = identifyManuallyViewModel.loading,
            block = {
                showKeyboard.value = false
                val machineKey = identifyManuallyViewModel.identifyManuallyState.value.machineKey
                val machine = identifyMachineUseCase.identify(machineKey)
                goToNextStepByIdentifiedMachine(machine)
            },
            onError = {
                mainErrorDialogType.value = MainErrorType(it)
            },
        )
    }

    private fun goToNextStepByIdentifiedMachine(identifiedMachine: IdentifiedMachine) {
        // A missing machine opens the no-valid-code dialog whatever the scanner type is.
        if (identifiedMachine.machine == null) {
            noValidCodeDialogVisible.value = true
            return
        }
        // Scanner types other than Register and Add do nothing here, which leaves the user on this
        // step with no dialog.
        when (identifyManuallyViewModel.screenConfig.type) {
            ScannerScreenConfig.ScannerType.Register -> goToNextStepByRegisterScanner(identifiedMachine)
            ScannerScreenConfig.ScannerType.Add -> goToNextStepByAddScanner(identifiedMachine)
            else -> {}
        }
    }

    private fun goToNextStepByAddScanner(identifiedMachine: IdentifiedMachine) {
        // For the Add flow, only CantAdd blocks finishing.
        if (identifiedMachine.addState == IdentifiedMachine.AddState.CantAdd) {
            noValidCodeDialogVisible.value = true
        } else {
            identifyManuallyViewModel.onFinishFlow(identifiedMachine)
        }
    }

    private fun goToNextStepByRegisterScanner(identifiedMachine: IdentifiedMachine) {
        // For Register, both conditions must fail: a CantRegister machine that can still be added
        // goes on to onFinishFlow.
        if (identifiedMachine.registrationState == IdentifiedMachine.RegistrationState.CantRegister &&
            identifiedMachine.addState == IdentifiedMachine.AddState.CantAdd) {
            noValidCodeDialogVisible.value = true
        } else {
            identifyManuallyViewModel.onFinishFlow(identifiedMachine)
        }
    }

    fun onNoValidCodeDialogDismiss() {
        noValidCodeDialogVisible.value = false
        // Closing this dialog also leaves the step through the parent's back handling.
        identifyManuallyViewModel.onBackClick()
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    fun onSerialNumberInvalidDialogDismiss() {
        serialNumberInvalidDialogVisible.value = false
        // Reopens the keyboard so the blank serial can be corrected.
        showKeyboard.value = true
    }

}
