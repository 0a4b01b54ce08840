package com.vellavik.apps.consumables.login.guest

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.apps.consumables.notifications.PushNotificationClickController
import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.consumables.notifications.ZenvotoCredentials
import com.vellavik.apps.consumables.preferences.AuthPreferencesImpl
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.profile.CommonProfileUseCase
import com.vellavik.common.util.network.CommonApi
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.firebase.SharedFirebaseLoginUseCase
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.zenvoto.Zenvoto
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Continue as a guest: the guest completion signs in to Firebase anonymously, stores the guest
 * profile and the catalog's culture, sets the push app code of the country, then goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestLoginJobTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun continuingAsGuestSignsInAnonymouslyAndGoesHome() {
        VellavikMultiplatformApp.initialize {
            context = application
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
            )
        }
        runBlocking { SharedAppSettingsStorage.update { storage, _ -> storage.put("de-DE") } }
        val god = God(AuthPreferencesImpl(application), fixture.accountService, Schedulers.io())
        val push = PushNotificationController(
            application, fixture.accountService,
            CommonProfileUseCase(object : GetProfileUseCase {
                override suspend fun getProfile(): Profile.LoggedIn = error("a guest has no profile")
            }),
            CommonAuthUseCase(
                Retrofit.Builder().baseUrl("https://api.vendor.example/").build().create(CommonApi::class.java),
                object : PreferenceManager {
                    override fun <T : Any> read(key: String, type: Class<T>): T? = null
                    override fun write(key: String, value: Any?) {}
                    override fun remove(key: String) {}
                }),
            mapOf("NONE" to ZenvotoCredentials("INITIAL", "-", 1), "DE" to ZenvotoCredentials("GERMANY", "-", 2)),
            god, PushNotificationClickController(), Schedulers.trampoline()
        ).apply { initialize() }

        val viewModel = GuestLoginCompletionViewModel(SharedFirebaseLoginUseCase, SharedAppSettingsStorage, god, push)
        var home = false
        viewModel.completeGuestLogin.observeForever { home = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!home && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(home)
        assertTrue(SharedFirebaseLoginUseCase.isLoggedIn())
        assertEquals(Profile.Guest, runBlocking { SharedAppSettingsStorage.get() }.profile)
        assertEquals("de-DE", god.userCulture)
        assertEquals("GERMANY", Zenvoto.config.applicationCode)
    }
}
