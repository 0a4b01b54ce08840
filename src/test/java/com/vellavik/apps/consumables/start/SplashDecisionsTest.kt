/*
 * Runs SplashActivity and the first-run screens under Robolectric on the app's own graph and
 * checks where each one leads. One test turns onboarding off and expects the country and language
 * choice next. The other skips onboarding into LocalizationActivity and picks the last country and
 * the last language. It then expects the chosen language's account locale to be saved as the user
 * culture before the data-protection screen opens.
 */
package com.vellavik.apps.consumables.start

import android.content.Intent
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.login.LocalizationActivity
import com.vellavik.apps.consumables.login.dataprotection.AcceptDataProtectionActivity
import com.vellavik.apps.consumables.onboarding.OnboardingActivity
import com.vellavik.apps.consumables.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * SplashPresenter's decisions and the first-run screens after them, through the app's own graph
 * (App.component()).
 */
@RunWith(RobolectricTestRunner::class)
class SplashDecisionsTest {

    private val splash = Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)

    @Test
    fun afterOnboardingAUserNotSignedInChoosesCountryAndLanguage() {
        // With onboarding off and no one signed in, splash goes straight to the country and
        // language choice.
        App.component().onboardingPreferences.setShowOnboarding(false)
        assertEquals(LocalizationActivity::class.java, StartAppTest.start(splash).javaClass)
    }

    @Test
    fun onboardingLeadsToCountryAndLanguageWhichAreSavedBeforeDataProtection() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Setting up onboarding already clears its flag, so a later start would not show it again.
        assertFalse(App.component().onboardingPreferences.shouldShowOnboarding())
        onboarding.findViewById<android.view.View>(R.id.skip_button).performClick()
        val localizationIntent = shadowOf(onboarding).nextStartedActivity
        assertEquals(LocalizationActivity::class.java.name, localizationIntent.component!!.className)

        val localization = Robolectric.buildActivity(LocalizationActivity::class.java, localizationIntent).setup().get()
        val countries = localization.findViewById<Spinner>(R.id.country_spinner)
        // Picks the last country, then idles so the language spinner can be filled for it before
        // its last entry is chosen.
        countries.setSelection(countries.adapter.count - 1)
        ShadowLooper.idleMainLooper()
        val languages = localization.findViewById<Spinner>(R.id.language_spinner)
        languages.setSelection(languages.adapter.count - 1)
        ShadowLooper.idleMainLooper()
        // Confirming saves the choice and starts the next screen, which is read from the
        // activity's shadow afterwards.
        localization.findViewById<android.view.View>(R.id.confirm_button).performClick()

        val country = countries.selectedItem as com.vellavik.apps.consumables.auth.VellavikCountry
        val language = languages.selectedItem as com.vellavik.apps.consumables.auth.VellavikCountry.Language
        // The saved user culture is the selected language's accountLocale, not the country's.
        assertEquals(language.accountLocale, App.component().god.userCulture)
        // The chosen language must belong to the chosen country, which shows the language list
        // followed the country selection.
        assertEquals(true, country.languages.contains(language))
        assertEquals(AcceptDataProtectionActivity::class.java.name, shadowOf(localization).nextStartedActivity.component!!.className)
    }
}
