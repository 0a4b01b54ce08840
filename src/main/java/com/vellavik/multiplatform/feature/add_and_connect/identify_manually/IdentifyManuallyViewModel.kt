/*
 * Drives the two-step manual identification screen through observable Subjects and one-shot
 * Effects. navigation holds the current step: onGoToNextStep advances from material number to
 * serial number, and onBackClick steps back or cancels. onFinishFlow and onCloseClick end the flow
 * through closeScreen. The form state starts from the config's machine key.
 */
package com.vellavik.multiplatform.feature.add_and_connect.identify_manually

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine
import com.vellavik.multiplatform.service.scanner.ScanResultException
import com.vellavik.multiplatform.utils.NativeResult
import com.vellavik.multiplatform.utils.view_state.GlobalScreenResultState

class IdentifyManuallyViewModel(
    val screenConfig: IdentifyManuallyScreenConfig
) : SharedViewModel(), HandlesLoading {

    // -----------------------------------------------------------------------------------------------------------------
    //  Public Properties -------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    override val loading = Subject(false)

    /**
     * Starts on the first step; the step-dependent methods branch on this value.
     */
    val navigation = Subject(IdentifyManuallyNavigation.MaterialNumber)
    /**
     * Each dialog flag is set by onInfoButtonClick for the matching step and cleared only by its
     * own dismiss method.
     */
    val findMaterialNumberDialogVisible = Subject(false)
    val findSerialNumberDialogVisible = Subject(false)

    val onFabClick = Effect<Unit>()
    /**
     * Emits the identified machine on success, or ScanResultException.Canceled when the user
     * leaves without finishing.
     */
    val closeScreen = Effect<NativeResult<IdentifiedMachine>>()
    val showKeyboard = Effect<Boolean>()

    // -----------------------------------------------------------------------------------------------------------------
    //  Internal Properties -----------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    internal val identifyManuallyState = Subject(
        IdentifyManuallyState(
            materialNumber = screenConfig.machineKey?.materialNumber ?: "",
            serialNumber = screenConfig.machineKey?.serialNumber ?: ""
        )
    )

    // -----------------------------------------------------------------------------------------------------------------
    //  Logic -------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------

    fun onFabClick() {
        // Only emits the effect; the action is left to whoever observes onFabClick.
        onFabClick.value = Unit
    }

    fun onGoToNextStep() {
        // Hides the keyboard before the step changes, as onBackClick, onCloseClick and
        // onFinishFlow also do.
        showKeyboard.value = false
        when (navigation.value) {
            IdentifyManuallyNavigation.MaterialNumber -> navigation.value = IdentifyManuallyNavigation.SerialNumber
            IdentifyManuallyNavigation.SerialNumber -> {
                // SerialNumber is the last step, so a forward move from it throws; the flow ends
                // through onFinishFlow instead.
                throw IllegalStateException("Screen forward transition from ${navigation.value} is not supported")
            }
            else -> {}
        }
    }

    fun onFinishFlow(identifiedMachine: IdentifiedMachine) {
        showKeyboard.value = false
        // The machine is stored before closeScreen is emitted, so observers of that effect can
        // already read it.
        GlobalScreenResultState.result = identifiedMachine
        closeScreen.value = NativeResult(identifiedMachine)
    }

    fun onBackClick() {
        showKeyboard.value = false
        when (navigation.value) {
            // Back from the first step has nowhere to go, so it closes the screen as a
            // cancellation.
            IdentifyManuallyNavigation.MaterialNumber -> {
                closeScreen.value = NativeResult(ScanResultException.Canceled)
            }
            IdentifyManuallyNavigation.SerialNumber -> {
                navigation.value = IdentifyManuallyNavigation.MaterialNumber
            }
            else -> {}
        }
    }

    /**
     * Cancels from either step, unlike onBackClick, which cancels only on the first step.
     */
    fun onCloseClick() {
        showKeyboard.value = false
        closeScreen.value = NativeResult(ScanResultException.Canceled)
    }

    fun onInfoButtonClick() {
        // Opens only the current step's help dialog; on SerialNumber, just
        // findSerialNumberDialogVisible becomes true.
        when (navigation.value) {
            IdentifyManuallyNavigation.MaterialNumber -> {
                findMaterialNumberDialogVisible.value = true
            }
            IdentifyManuallyNavigation.SerialNumber -> {
                findSerialNumberDialogVisible.value = true
            }
            else -> {}
        }
    }

    fun onFindMaterialNumberDismiss() {
        findMaterialNumberDialogVisible.value = false
    }

    fun onFindSerialNumberDismiss() {
        findSerialNumberDialogVisible.value = false
    }
}
