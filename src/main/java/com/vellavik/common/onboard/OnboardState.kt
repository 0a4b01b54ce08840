/*
 * Carries the onboarding choices. It derives a recommended region from the phone's locale and
 * country, and it recomputes that on every read because both recommendations are getters.
 */
package com.vellavik.common.onboard

import com.vellavik.common.region.Region
import com.vellavik.common.region.findByLanguage

data class OnboardState(
    val fullRegionList: List<Region.Raw>,
    val selectedRawRegion: Region.Raw,
    val selectedRegion: Region.Selected,
    val phoneRegion: Region.Selected,
    val shareData: Boolean,
) {
    // Match by the phone's catalog locale first, then by its country, else fall back to Germany.
    val recommendedRegionRaw: Region.Raw
        get() = fullRegionList.firstOrNull { it.catalogLocaleList.contains(phoneRegion.catalogLocale) }
            ?: fullRegionList.firstOrNull { it.country == phoneRegion.country }
            ?: Region.germany()

    /**
     * Narrows the recommended raw region to the entry that matches the phone's language.
     */
    val recommendedRegion: Region.Selected
        get() = recommendedRegionRaw.findByLanguage(phoneRegion.language)

    companion object {
        fun empty() = EMPTY
        // A shared placeholder with no regions, a blank raw region, no selections and data sharing
        // off.
        private val EMPTY = OnboardState(
            emptyList(),
            Region.Raw("", emptyList()),
            Region.none(),
            Region.none(),
            false,
        )
    }
}
