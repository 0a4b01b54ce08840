/*
 * Handles the material-number step of manual identification by mirroring each typed value into the
 * shared parent state and into its own materialNumber subject. The parent's FAB click and this
 * step's Next action both run the same check. A blank number raises an error text state and opens
 * a dialog, while a non-blank one asks the parent to advance. Dismissing that dialog asks for the
 * keyboard again so the user can retype.
 */
package com.vellavik.multiplatform.feature.add_and_connect.identify_manually.material

import com.vellavik.multiplatform.feature.add_and_connect.identify_manually.IdentifyManuallyViewModel
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState

class IdentifyManuallyMaterialViewModel(
    private val identifyManuallyViewModel: IdentifyManuallyViewModel,
) : SharedViewModel() {

    /**
     * Starts from whatever material number the parent state already holds, so an earlier entry is
     * shown again.
     */
    val materialNumber = Subject(identifyManuallyViewModel.identifyManuallyState.value.materialNumber)
    val materialNumberInvalidDialogVisible = Subject(false)

    val textStateEffect = Effect<InputFieldTextState>()
    val showKeyboard = Effect<Boolean>()

    init {
        // Lets the parent's floating button trigger the same validation as this step's own Next
        // action.
        identifyManuallyViewModel.onFabClick.observeInScope("identify_material") {
            onNextClick()
        }
    }

    fun onNextClick() {
        // Validates the parent state rather than the local subject, so whitespace-only input such
        // as "  " counts as blank.
        if (identifyManuallyViewModel.identifyManuallyState.value.materialNumber.isBlank()) {
            textStateEffect.value = InputFieldTextState.Error
            materialNumberInvalidDialogVisible.value = true
        } else {
            identifyManuallyViewModel.onGoToNextStep()
        }
    }

    fun onMaterialNumberTextChange(materialNumber: String) {
        // The parent state is updated before the local subject, so a later onNextClick reads the
        // newest text.
        identifyManuallyViewModel.identifyManuallyState.value = identifyManuallyViewModel.identifyManuallyState.value.copy(
            materialNumber = materialNumber
        )
        this.materialNumber.value = materialNumber
    }

    fun onMaterialNumberInvalidDialogDismiss() {
        materialNumberInvalidDialogVisible.value = false
        showKeyboard.value = true
    }

}
