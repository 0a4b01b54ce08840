/*
 * Runs two registration steps, first name and password, directly against a
 * CommonRegistrationStateUseCase with no server and no UI. Each step view model checks its input
 * on onNextClick: a refused value opens the matching dialog and leaves goToNextStep null, and an
 * accepted value is written into the shared state and sets goToNextStep to Unit. A dialog has to
 * be dismissed before the next attempt, and the tests follow that order.
 */
package com.vellavik.common.auth.registration

import com.vellavik.common.auth.registration.first_name.RegistrationFirstNameViewModel
import com.vellavik.common.auth.registration.password.RegistrationPasswordViewModel
import com.vellavik.multiplatform.utils.view_state.InputFieldTextState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegistrationStepsTest {

    /**
     * JUnit makes a new instance per test, so each test gets an empty registration state.
     */
    private val stateUseCase = CommonRegistrationStateUseCase()

    @Test
    fun anEmptyNameIsRefusedAndAFilledOneGoesIntoTheRegistration() {
        val model = RegistrationFirstNameViewModel(stateUseCase)

        // Three spaces count as empty, which shows the name is trimmed before the check.
        model.onFirstNameTextChange("   ")
        model.onNextClick()
        assertTrue(model.emptyFirstNameDialogVisible)
        assertEquals(InputFieldTextState.Error, model.textStateEffect.value)
        assertEquals(null, model.goToNextStep.value)

        model.onEmptyFirstNameDialogDismiss()
        // Surrounding spaces are stripped: " Ada " is stored as "Ada".
        model.onFirstNameTextChange(" Ada ")
        model.onNextClick()
        assertEquals("Ada", stateUseCase.state.firstName)
        assertEquals(Unit, model.goToNextStep.value)
    }

    @Test
    fun onlyASecurePasswordGoesIntoTheRegistration() {
        val model = RegistrationPasswordViewModel(stateUseCase)

        // With no password typed yet, the first click shows the empty-password dialog rather than
        // the insecure one.
        model.onNextClick()
        assertTrue(model.emptyPasswordDialogVisible)

        model.onEmptyPasswordDialogDismiss()
        // The secure flag comes from the caller; "short" with secure = false is refused, and the
        // state keeps its empty password.
        model.onPasswordTextChange("short", secure = false)
        model.onNextClick()
        assertTrue(model.insecurePasswordDialogVisible)
        assertEquals("", stateUseCase.state.password)

        model.onInsecurePasswordDialogDismiss()
        // A password passed with secure = true is accepted: the insecure dialog stays closed, the
        // text is stored and the step moves on.
        model.onPasswordTextChange("Longer-Pass1", secure = true)
        model.onNextClick()
        assertFalse(model.insecurePasswordDialogVisible)
        assertEquals("Longer-Pass1", stateUseCase.state.password)
        assertEquals(Unit, model.goToNextStep.value)
    }
}
