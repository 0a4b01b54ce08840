/*
 * View model for the guest-login bottom sheet. Each click handler either hides the sheet or sets
 * an effect that asks the UI to open the login, registration or review-order screen. The catalog
 * locale is read once from settings and passed on to registration.
 */
package com.vellavik.multiplatform.feature.guest_login

import com.vellavik.multiplatform.feature.registration.RegistrationScreenConfig
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

class GuestLoginViewModel(
    appSettingsStorage: AppSettingsStorage,
) : SharedViewModel() {
    /**
     * Read once at construction through getUnsafe; nothing in this class refreshes it afterwards.
     */
    val catalogLocale = Subject(appSettingsStorage.getUnsafe().catalogLocale)
    val bottomSheetVisible = Subject(true)
    val showLoginScreen = Effect<Unit>()
    val showRegistrationScreen = Effect<RegistrationScreenConfig>()
    val showReviewOrderScreen = Effect<Unit>()

    /**
     * No-argument constructor that wires in the shared settings storage.
     */
    constructor() : this(SharedAppSettingsStorage)

    fun onCloseClick() {
        bottomSheetVisible.value = false
    }

    fun onLoginClick() {
        showLoginScreen.value = Unit
    }

    fun onCreateAccountClick() {
        // Carries the current catalog locale so registration opens with the same locale.
        val screenConfig = RegistrationScreenConfig(
            locale = catalogLocale.value,
        )
        showRegistrationScreen.value = screenConfig
    }

    fun onContinueAsGuestClick() {
        showReviewOrderScreen.value = Unit
    }
}
