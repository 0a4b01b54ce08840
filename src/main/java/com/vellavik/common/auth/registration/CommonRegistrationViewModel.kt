/*
 * Drives the registration as a fixed graph of steps, with the current step held in navigation.
 * Each step's view model validates its input, stores it in the shared
 * CommonRegistrationStateUseCase and calls onGoToNextStep, which picks the next step from that
 * stored state. Back walks the same graph in reverse, and leaving either end sets closeScreen.
 * Every move goes through navigateTo, which also updates the flag, the floating-button type and
 * the keyboard request, so those effects always match the step shown.
 */
package com.vellavik.common.auth.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.company_name.CompanyNameScreen
import com.vellavik.common.auth.registration.country.CountryScreen
import com.vellavik.common.auth.registration.customer_type.CustomerTypeScreen
import com.vellavik.common.auth.registration.email.EmailScreen
import com.vellavik.common.auth.registration.first_name.FirstNameScreen
import com.vellavik.common.auth.registration.information_service.InformationServiceScreen
import com.vellavik.common.auth.registration.language.LanguageScreen
import com.vellavik.common.auth.registration.last_name.LastNameScreen
import com.vellavik.common.auth.registration.overview.OverviewScreen
import com.vellavik.common.auth.registration.password.PasswordScreen
import com.vellavik.common.auth.registration.title.TitleScreen
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType
import com.vellavik.multiplatform.utils.MainErrorType
import javax.inject.Inject

/**
 * The registration flow shared by all steps (scoped to the hosting activity): which step is shown,
 * the floating button, going back and closing, and the main error dialog. Each step validates its
 * own input and then calls [onGoToNextStep].
 */
class CommonRegistrationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val registrationStateUseCase: CommonRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Read once at construction from the handle seeded with the activity's extras; later changes
     * to the handle are not seen.
     */
    private val screenConfig = CommonRegistrationActivity.ScreenConfig(savedStateHandle)

    val countrySelectionEnabled: Boolean = screenConfig.countrySelectionEnabled

    /**
     * With country selection off the flow starts at the e-mail step, and the country and language
     * steps are never reached.
     */
    val startScreen: RegistrationRouteNavigation = if (countrySelectionEnabled) CountryScreen else EmailScreen

    val navigation: MutableState<RegistrationRouteNavigation> = mutableStateOf(startScreen)
    val flagVisible: MutableState<Boolean> = mutableStateOf(true)
    val mainErrorDialogType: MutableState<MainErrorType> = mutableStateOf(MainErrorType.None)

    /** Set by the floating button; the step on screen reacts to it. */
    val onFabClick: MutableState<Unit?> = mutableEffectOf()
    val changeFabType: MutableState<CommonFabType> = mutableEffectOf()
    val scrollDown: MutableState<Unit> = mutableEffectOf()
    val showKeyboard: MutableState<Boolean?> = mutableEffectOf()
    /**
     * Set by the close button, by finishing the last step and by going back from the first step.
     */
    val closeScreen: MutableState<Unit?> = mutableEffectOf()

    init {
        // A new registration starts empty; without the country step the region comes from the
        // locale the caller passed.
        registrationStateUseCase.update {
            // Replacing the whole state discards anything a previous registration left in the
            // singleton. Example: with country selection off and locale "fr_FR", regionSelected
            // becomes Region("fr_FR"), while an empty locale leaves it null.
            RegistrationState(
                regionRaw = null,
                regionSelected = if (countrySelectionEnabled || screenConfig.locale.isEmpty()) null else Region(screenConfig.locale),
            )
        }
    }

    fun onFabClick() {
        onFabClick.value = Unit
    }

    fun onScrollDownClick() {
        scrollDown.value = Unit
    }

    /**
     * Only two forward steps branch. From the country step, a region with more than one language
     * goes to the language step. From the customer type step, Company goes through the company
     * name step and any other type skips it.
     */
    fun onGoToNextStep() {
        val state = registrationStateUseCase.state
        val next = when (navigation.value) {
            // Example: a languageList of size 2 leads to LanguageScreen, while size 1 or a null
            // regionRaw leads straight to EmailScreen.
            CountryScreen -> if ((state.regionRaw?.languageList?.size ?: 0) > 1) LanguageScreen else EmailScreen
            LanguageScreen -> EmailScreen
            EmailScreen -> PasswordScreen
            PasswordScreen -> TitleScreen
            TitleScreen -> FirstNameScreen
            FirstNameScreen -> LastNameScreen
            LastNameScreen -> CustomerTypeScreen
            CustomerTypeScreen -> if (state.customerType == CustomerType.Company) CompanyNameScreen else InformationServiceScreen
            CompanyNameScreen -> InformationServiceScreen
            InformationServiceScreen -> OverviewScreen
            else -> null
        }
        if (next == null) {
            // The overview is the last step: once it is done the registration closes.
            closeScreen.value = Unit
        } else {
            navigateTo(next)
        }
    }

    /**
     * Reads the same stored state as onGoToNextStep, so back retraces the branch taken forward as
     * long as regionRaw and customerType are unchanged.
     */
    fun onBackClick() {
        val state = registrationStateUseCase.state
        val previous = when (navigation.value) {
            LanguageScreen -> CountryScreen
            EmailScreen -> when {
                // Without country selection the e-mail step is the start step, so back closes the
                // registration.
                !countrySelectionEnabled -> null
                (state.regionRaw?.languageList?.size ?: 0) > 1 -> LanguageScreen
                else -> CountryScreen
            }
            PasswordScreen -> EmailScreen
            TitleScreen -> PasswordScreen
            FirstNameScreen -> TitleScreen
            LastNameScreen -> FirstNameScreen
            CustomerTypeScreen -> LastNameScreen
            CompanyNameScreen -> CustomerTypeScreen
            // Example: customerType Company goes back to the company name step; any other type
            // goes back to the customer type step.
            InformationServiceScreen -> if (state.customerType == CustomerType.Company) CompanyNameScreen else CustomerTypeScreen
            OverviewScreen -> InformationServiceScreen
            else -> null
        }
        // Back on CountryScreen, or on any step not listed above, closes the flow.
        if (previous == null) {
            closeScreen.value = Unit
        } else {
            navigateTo(previous)
        }
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }

    fun onShowMainErrorDialog(unknownError: Throwable) {
        mainErrorDialogType.value = MainErrorType(unknownError)
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    private fun navigateTo(screen: RegistrationRouteNavigation) {
        navigation.value = screen
        // Example: with country selection on, the flag shows only on CountryScreen; with it off,
        // only on EmailScreen.
        flagVisible.value = screen == startScreen
        // The overview scrolls down with the floating button; every other step goes on with it.
        changeFabType.value = if (screen == OverviewScreen) CommonFabType.ScrollDown() else CommonFabType.Next()
        // Example: moving to PasswordScreen sets showKeyboard to true, and moving to TitleScreen
        // sets it to false.
        showKeyboard.value = screen in KEYBOARD_SCREENS
    }

    private companion object {
        val KEYBOARD_SCREENS = setOf(EmailScreen, PasswordScreen, FirstNameScreen, LastNameScreen, CompanyNameScreen)
    }
}
