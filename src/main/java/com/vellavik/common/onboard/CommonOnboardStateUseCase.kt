/*
 * Keeps a single `OnboardState` in a singleton. `initialize` replaces it with a fresh state built
 * from the region list. The steps then change it through `update`, which applies a copy function
 * to the current state. Reading `state` before `initialize` gives `OnboardState.empty()`.
 */
package com.vellavik.common.onboard

import com.vellavik.common.region.Region
import com.vellavik.common.region.RegionListUseCase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the onboarding choices shared by the onboard screen and its steps.
 */
@Singleton
class CommonOnboardStateUseCase @Inject constructor(
    private val regionListUseCase: RegionListUseCase
) {

    var state: OnboardState = OnboardState.empty()
        private set

    /**
     * Starts from the region recommended for the phone's locale.
     */
    fun initialize(regions: List<Region.Raw>, allSharingPermissionsAgreed: Boolean) {
        // The state is built in two copies because the recommended region is read from this first
        // copy, which already holds the region list and the phone region.
        val initial = OnboardState.empty().copy(
            fullRegionList = regions,
            phoneRegion = regionListUseCase.getPhoneRegion(),
            shareData = allSharingPermissionsAgreed,
        )
        state = initial.copy(
            selectedRawRegion = initial.recommendedRegionRaw,
            selectedRegion = initial.recommendedRegion,
        )
    }

    fun update(change: OnboardState.() -> OnboardState) {
        state = state.change()
    }
}
