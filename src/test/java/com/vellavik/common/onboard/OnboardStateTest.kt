/*
 * Drives CommonOnboardStateUseCase with every region from RegionListUseCase.availableRegionList,
 * under a fr-rCH device configuration. The first test checks that initialize picks the device's
 * country and language. It then checks that update's copy lambda swaps the region while shareData
 * keeps the value initialize gave it. The second test runs LanguageViewModel on the same use case,
 * so a language check writes straight into the shared state.
 */
package com.vellavik.common.onboard

import androidx.test.core.app.ApplicationProvider
import com.vellavik.common.onboard.language.LanguageViewModel
import com.vellavik.common.region.AllowedRegionProvider
import com.vellavik.common.region.Region
import com.vellavik.common.region.RegionListUseCase
import com.vellavik.common.region.findByLanguage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "fr-rCH")
class OnboardStateTest {

    /**
     * Every available region is allowed, so no region is filtered out before initialize sees the
     * list.
     */
    private val regionListUseCase = RegionListUseCase(
        object : AllowedRegionProvider {
            override val allowedRegionList = RegionListUseCase.availableRegionList
        },
        ApplicationProvider.getApplicationContext()
    )

    @Test
    fun onboardingStartsAtThePhonesRegionAndKeepsTheChosenCountry() {
        val useCase = CommonOnboardStateUseCase(regionListUseCase)
        // allSharingPermissionsAgreed = false is the value the shareData assertion after the
        // update expects to still find.
        useCase.initialize(regionListUseCase.getRegionList().blockingGet(), allSharingPermissionsAgreed = false)

        assertEquals("CH", useCase.state.selectedRawRegion.country)
        assertEquals("fr-CH", useCase.state.selectedRegion.catalogLocale)

        // update applies a copy lambda to the current state, so only the two region fields change
        // and shareData stays as initialize left it.
        useCase.update { copy(selectedRawRegion = Region.austria(), selectedRegion = Region.austria().findByLanguage("de")) }
        assertEquals("de-AT", useCase.state.selectedRegion.catalogLocale)
        assertEquals(false, useCase.state.shareData)
    }

    @Test
    fun theLanguageStepPicksTheCountrysVariant() {
        val useCase = CommonOnboardStateUseCase(regionListUseCase)
        useCase.update { copy(selectedRawRegion = Region.canada(), selectedRegion = Region.canada().findByLanguage("en")) }
        val model = LanguageViewModel(useCase)
        // Canada offers exactly en and fr, in that order.
        assertEquals(listOf("en", "fr"), model.languageList)

        // Checking fr switches the shared selectedRegion to Canada's fr variant, so the locale
        // becomes fr-CA.
        model.onLanguageCheckedChange("fr", checked = true)
        assertEquals("fr-CA", useCase.state.selectedRegion.catalogLocale)

        // Unchecking the checked language leaves it checked.
        model.onLanguageCheckedChange("fr", checked = false)
        assertEquals("fr", model.checkedLanguage)
    }
}
