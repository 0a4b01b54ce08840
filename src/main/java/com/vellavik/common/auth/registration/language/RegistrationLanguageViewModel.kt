/*
 * Holds the language choice for a registration step, reading the raw region's language list from
 * the shared registration state. The first checked language is the selected region's language if
 * the list has it, otherwise the list's first entry. Each new choice writes the matching region
 * back to the shared state and saves that region's catalog locale in app settings. onNextClick
 * only raises the next-step effect.
 */
package com.vellavik.common.auth.registration.language

import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.auth.registration.RegistrationState
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.region.findByLanguage
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.DeveloperException
import kotlinx.coroutines.rx2.rxCompletable
import javax.inject.Inject

class RegistrationLanguageViewModel @Inject constructor(
    private val registrationStateUseCase: CommonRegistrationStateUseCase,
    private val appSettingsStorage: AppSettingsStorage
) : BaseViewModel() {

    private val state: RegistrationState get() = registrationStateUseCase.state

    /**
     * Throws during construction when the registration state has no raw region, so that region
     * must be set before this model is created.
     */
    private val _languageList =
        mutableStateOf((state.regionRaw ?: throw DeveloperException.DoubleBangAssertion("languageList")).languageList)
    val languageList: List<String> get() = _languageList.value

    private val _checkedLanguage = run {
        val checkedLanguage = languageList.find { it == state.regionSelected?.language }
        // An empty language list makes first() throw here.
        mutableStateOf(checkedLanguage ?: languageList.first())
    }
    val checkedLanguage: String get() = _checkedLanguage.value
    private fun setCheckedLanguage(value: String) { _checkedLanguage.value = value }
    val goToNextStep = mutableEffectOf<Unit>()

    fun onNextClick() { goToNextStep.value = Unit }

    fun onLanguageCheckedChange(language: String, checked: Boolean) {
        // Ignores re-picking the current language and any uncheck event, so one language always
        // stays checked.
        if (language == checkedLanguage) return
        if (!checked) return
        setCheckedLanguage(language)
        val selectedRegion = (state.regionRaw ?: throw DeveloperException.DoubleBangAssertion("selectedRegion"))
            .findByLanguage(checkedLanguage)
        registrationStateUseCase.update { copy(regionSelected = selectedRegion) }

        // Saves the locale asynchronously; a failure is only passed to SharedLogger.wtf, and the
        // choice stays in the shared state.
        rxCompletable {
            appSettingsStorage.update { store, _ ->
                store.put(selectedRegion.catalogLocale)
            }
        }.subscribe({}, SharedLogger::wtf).attachToViewModel()
    }
}
