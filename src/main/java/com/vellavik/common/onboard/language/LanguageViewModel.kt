/*
 * Reads the shared onboarding state once, at construction. The language list comes from the
 * selected raw region and the first checked language from the selected region. Later checks write
 * back through `CommonOnboardStateUseCase.update`.
 */
package com.vellavik.common.onboard.language

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.onboard.CommonOnboardStateUseCase
import com.vellavik.common.region.findByLanguage
import javax.inject.Inject

/**
 * The language step of onboarding, shown for a country with more than one language: the checked
 * language picks the region's variant in the onboarding state.
 */
class LanguageViewModel @Inject constructor(
    private val onboardStateUseCase: CommonOnboardStateUseCase,
) : BaseViewModel() {

    /**
     * Fixed at creation, so a later change to the shared state does not refresh it.
     */
    val languageList: List<String> = onboardStateUseCase.state.selectedRawRegion.languageList

    var checkedLanguage: String by mutableStateOf(onboardStateUseCase.state.selectedRegion.language)
        private set

    fun onLanguageCheckedChange(language: String, checked: Boolean) {
        // One language always stays checked: unchecking is ignored.
        if (!checked || language == checkedLanguage) return
        checkedLanguage = language
        onboardStateUseCase.update {
            // Replaces only `selectedRegion` with the raw region's variant for this language;
            // `selectedRawRegion` is left unchanged.
            copy(selectedRegion = selectedRawRegion.findByLanguage(language))
        }
    }
}
