/*
 * Checks that a role written through ProfileService reaches both its observers and its one-shot
 * profile read. The observer subscribes before the update, so it should first see UNKNOWN and then
 * PURCHASER. The test runs on trampoline schedulers after an anonymous Firebase sign-in has been
 * started.
 */
package com.vellavik.apps.consumables.profile

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.home.profile.models.ProfileFB
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileServiceTest {

    @Test
    fun roleIsStoredAndObservedInTheUsersProfile() {
        FirebaseAuth.getInstance().signInAnonymously()
        val service = ProfileService(
            AnalysisPreferences(ApplicationProvider.getApplicationContext()),
            Schedulers.trampoline(),
            Schedulers.trampoline()
        )
        // test() subscribes at once and records every role, in order, mapped from each profile.
        val observed = service.subscribeToProfile().map { it.roleAsEnum }.test()

        service.updateRole(ProfileFB.Role.PURCHASER).blockingAwait()

        observed.assertValues(ProfileFB.Role.UNKNOWN, ProfileFB.Role.PURCHASER)
        assertEquals(ProfileFB.Role.PURCHASER, service.profile.blockingGet().roleAsEnum)
    }
}
