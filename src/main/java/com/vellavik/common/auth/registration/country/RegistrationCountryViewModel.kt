/*
 * Loads the allowed countries once, splits them into the phone's own country and the rest, and
 * keeps exactly one of them checked for the screen. The load starts in init, so the recommended
 * list stays null and the other list empty until it delivers or its error is shown. On Next, the
 * checked country and a language entry chosen from it go into the shared registration state. Only
 * after its catalog locale has been written to the app settings is the screen told to move on.
 */
package com.vellavik.common.auth.registration.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.auth.registration.CommonRegistrationStateUseCase
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.common.region.Region
import com.vellavik.common.region.RegionListUseCase
import com.vellavik.common.region.findByLanguage
import com.vellavik.common.region.firstSelection
import com.vellavik.common.util.list.ImmutableList
import com.vellavik.common.util.list.toImmutableList
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.onboard.OnboardingAssets
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable

/**
 * The country step of registration: the phone's country is recommended, the other allowed
 * countries follow. The checked country (with the phone's language where it has it) goes into the
 * registration state and its catalog locale into the app settings.
 */
class RegistrationCountryViewModel @Inject constructor(
    appConfigProvider: AppConfig.Provider,
    regionListUseCase: RegionListUseCase,
    private val registrationStateUseCase: CommonRegistrationStateUseCase,
    private val appSettingsStorage: AppSettingsStorage,
) : BaseViewModel() {

    val onboardingAssets: OnboardingAssets = appConfigProvider.appConfig.featureConfig.onboardingAssets

    /**
     * Read once at construction; both the recommended country and the language picked on Next are
     * taken from it.
     */
    private val phoneRegion = regionListUseCase.getPhoneRegion()

    /**
     * Null while loading, and also when no allowed country matches the phone's country; otherwise
     * it is a list of one.
     */
    val recommendedRegionList: MutableState<ImmutableList<Region.Raw>?> = mutableStateOf(null)
    val otherRegionList: MutableState<ImmutableList<Region.Raw>> = mutableStateOf(emptyList<Region.Raw>().toImmutableList())
    val checkedRegion: MutableState<Region.Raw?> = mutableStateOf(null)

    val goToNextStep: MutableState<Unit?> = mutableEffectOf()
    val showUnknownError: MutableState<Throwable?> = mutableEffectOf()

    init {
        regionListUseCase.getRegionList().subscribe({ regions ->
            val recommended = regions.firstOrNull { it.country == phoneRegion.country }
            // For regions A, B and C on a phone in B, this list holds B alone, and the next line
            // leaves A and C as the others.
            recommendedRegionList.value = recommended?.let { listOf(it).toImmutableList() }
            otherRegionList.value = regions.filter { it != recommended }.toImmutableList()
            val selectedCountry = registrationStateUseCase.state.regionRaw?.country
            // A country chosen on an earlier visit wins, then the recommended one, then the first
            // in the list. With an empty list nothing is checked, and onNextClick then returns at
            // once.
            checkedRegion.value = regions.firstOrNull { it.country == selectedCountry } ?: recommended ?: regions.firstOrNull()
        }, { showUnknownError.value = it }).attachToViewModel()
    }

    fun onRegionCheckedChange(region: Region.Raw, checked: Boolean) {
        // One country always stays checked: unchecking is ignored.
        if (checked) checkedRegion.value = region
    }

    fun onNextClick() {
        val region = checkedRegion.value ?: return
        // The phone's language is kept when the checked country offers it; otherwise the country's
        // first selection is used.
        val selected = if (region.languageList.contains(phoneRegion.language)) {
            region.findByLanguage(phoneRegion.language)
        } else {
            region.firstSelection()
        }
        // The registration state is updated before the locale is saved, so it already holds the
        // new country even when saving fails and the error is shown.
        registrationStateUseCase.update { copy(regionRaw = region, regionSelected = selected) }
        // The settings update runs as a Completable; goToNextStep is set only when it completes.
        rxCompletable {
            appSettingsStorage.update { store, _ -> store.put(selected.catalogLocale) }
        }.subscribe({ goToNextStep.value = Unit }, { showUnknownError.value = it }).attachToViewModel()
    }
}
