/*
 * Backs the country step of onboarding. On creation it logs the screen, reads the shared
 * onboarding state once and builds a model that splits the regions into the recommended one and
 * the rest. The model writes its checked region back to the shared state at once, and each later
 * check replaces it. All values sit in Compose state, so the screen recomposes when they change.
 */
package com.vellavik.common.onboard.country

import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.onboard.CommonOnboardStateUseCase
import com.vellavik.common.onboard.OnboardState
import com.vellavik.common.region.Region
import com.vellavik.common.region.firstSelection
import com.vellavik.common.region.findByLanguage
import com.vellavik.common.util.list.ImmutableList
import com.vellavik.common.util.list.toImmutableList
import com.vellavik.multiplatform.feature.onboard.OnboardingAssets
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.analytics.SharedEvent
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import javax.inject.Inject

class CountryViewModel @Inject constructor(
    appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val onboardStateUseCase: CommonOnboardStateUseCase,
) : BaseViewModel() {
    val onboardingAssets: OnboardingAssets = appConfigProvider.appConfig.featureConfig.onboardingAssets
    /**
     * Null only until the init block below runs, because init sets it straight away.
     */
    private val initializedModelState = mutableStateOf<InitializedModel?>(null)
    val initializedModel: InitializedModel? get() = initializedModelState.value

    init {
        EventLogger.logScreen(SharedEvent.CountryLanguageSelection)
        val state = onboardStateUseCase.state
        setInitializedModel(InitializedModel(state))
    }

    private fun setInitializedModel(model: InitializedModel) {
        this.initializedModelState.value = model
    }

    inner class InitializedModel(state: OnboardState) {
        private val recommendedRegionListState = mutableStateOf<ImmutableList<Region.Raw>>(
            listOf(state.recommendedRegionRaw).toImmutableList()
        )
        /**
         * Drops entries equal to the recommended region, so it is not listed twice.
         */
        private val otherRegionListState = mutableStateOf(
            state.fullRegionList.filter { it != state.recommendedRegionRaw }
                .toImmutableList()
        )
        /**
         * Preselects the region whose country matches the current selection, or Germany when none
         * matches, for example with an empty region list.
         */
        private val checkedRegionState =
            mutableStateOf(state.fullRegionList.firstOrNull { it.country == state.selectedRegion.country }
                ?: Region.germany())
        val recommendedRegionList: ImmutableList<Region.Raw>
            get() = recommendedRegionListState.value

        val otherRegionList: ImmutableList<Region.Raw>
            get() = otherRegionListState.value

        var checkedRegion: Region.Raw
            private set(value) {
                checkedRegionState.value = value
            }
            get() = checkedRegionState.value


        init {
            // Syncs the shared state to the preselected region and looks up its entry by the
            // previously selected language.
            onboardStateUseCase.update {
                copy(
                    selectedRawRegion = checkedRegion,
                    selectedRegion = checkedRegion.findByLanguage(state.selectedRegion.language)
                )
            }
        }

        /**
         * Works as a single choice: unchecking is ignored and rechecking the current region
         * returns early, so one region stays checked.
         */
        fun onRegionCheckedChange(region: Region.Raw, checked: Boolean) {
            if (region == checkedRegion) return
            if (checked) {
                checkedRegion = region
                // Unlike init, a newly checked region takes its first selection instead of the old
                // language.
                onboardStateUseCase.update {
                    copy(
                        selectedRawRegion = checkedRegion,
                        selectedRegion = checkedRegion.firstSelection()
                    )
                }
            }
        }
    }
}
