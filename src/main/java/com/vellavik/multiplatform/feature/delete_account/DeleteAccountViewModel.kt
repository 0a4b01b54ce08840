/*
 * Drives the two-step account deletion flow. The current step and the form state are kept in
 * SavedSubjects under fixed keys, backed by the StateSaver. One-off UI requests such as keyboard
 * visibility, FAB clicks, closing and scrolling down are published as effects for the view to
 * consume. Back moves from the password page to the contact agreement page, or closes the screen
 * on the first page. Forward moves only from the first page.
 */
package com.vellavik.multiplatform.feature.delete_account

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase
import com.vellavik.multiplatform.service.auth.biometrics.SharedBiometricsUseCase
import com.vellavik.multiplatform.utils.NativeResult

class DeleteAccountViewModel(
    val biometricsUseCase: BiometricsUseCase,
    stateSaver: StateSaver,
) : SharedViewModel(stateSaver), HandlesLoading {

    class Factory : SharedViewModel.Factory<DeleteAccountViewModel>() {
        override fun create(stateSaver: StateSaver) = DeleteAccountViewModel(
            SharedBiometricsUseCase(),
            stateSaver,
        )
    }

    override val loading = Subject(initialValue = false)

    internal val deleteAccountState = SavedSubject(
        value = DeleteAccountState.empty(),
        key = "delete_account_state",
    )

    val navigation = SavedSubject(
        value = DeleteAccountNavigation.ContactAgreement,
        key = "navigation",
    )

    val showKeyboard = Effect<Boolean>()
    val onFabClick = Effect<Unit>()
    val closeScreen = Effect<NativeResult<Boolean>>()
    val scrollDown = Effect<Unit>()

    /**
     * Every back press hides the keyboard first, whichever step it leaves.
     */
    fun onBackClick() {
        hideKeyboard()
        when (navigation.value) {
            DeleteAccountNavigation.ContactAgreement -> closeScreen()
            DeleteAccountNavigation.Password -> navigation.value = DeleteAccountNavigation.ContactAgreement
        }
    }

    /**
     * The else branch makes this a no-op on the last step, Password.
     */
    internal fun onGoToNextStep() {
        hideKeyboard()
        when (navigation.value) {
            DeleteAccountNavigation.ContactAgreement -> navigation.value = DeleteAccountNavigation.Password
            else -> Unit
        }
    }

    fun onFabClick() {
        onFabClick.value = Unit
    }

    fun onCloseClick() = closeScreen()

    /**
     * A close request carries whether to log out. Both callers in this class, back on the first
     * step and the close button, pass the default false.
     */
    internal fun closeScreen(shouldLogOut: Boolean = false) {
        closeScreen.value = NativeResult(shouldLogOut)
    }

    private fun hideKeyboard() {
        showKeyboard.value = false
    }

    fun onScrollDownClick() {
        scrollDown.value = Unit
    }
}
