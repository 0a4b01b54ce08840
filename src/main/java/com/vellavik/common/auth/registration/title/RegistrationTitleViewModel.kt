/*
 * Holds the chosen title for its screen, copies every selection into the shared registration state
 * at once, and blocks Next with a dialog while the title is still None.
 */
package com.vellavik.common.auth.registration.title

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.service.auth.register.title.Title
import javax.inject.Inject

/**
 * The title step: the choice is kept in the registration state; going on without one shows the
 * empty dialog.
 */
class RegistrationTitleViewModel @Inject constructor(
    private val stateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Starts from the shared state, so a title picked earlier is still selected on return.
     */
    var title by mutableStateOf(stateUseCase.state.title)
        private set

    var emptyTitleDialogVisible by mutableStateOf(false)
        private set

    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    fun onTitleSelected(title: Title) {
        this.title = title
        stateUseCase.update { copy(title = title) }
    }

    fun onNextClick() {
        // None means nothing has been picked yet; the flow stays on this step until a real title
        // is chosen.
        if (title == Title.None) {
            emptyTitleDialogVisible = true
        } else {
            goToNextStep.value = Unit
        }
    }

    fun onShowEmptyTitleDialogDismiss() {
        emptyTitleDialogVisible = false
    }
}
