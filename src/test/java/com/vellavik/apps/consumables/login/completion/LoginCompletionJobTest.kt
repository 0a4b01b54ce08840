/*
 * Runs the end of a login through a `LoginCompletionViewModel` built by hand from the fixture and
 * `LegacyAppServices`. Its profile use case always returns the `Profile.LoggedIn` a test passes
 * in, so each test chooses the account's language and country. The view model reports each step
 * through a LiveData; a test waits on it with `await` and answers with the matching callback, in
 * the order the flow emits them: locale changed, then data migration, then finish, or locale not
 * supported, then cancel. Firebase sign-in and any guest data are set up before `completeLogin`,
 * because the view model reads them during the flow.
 */
package com.vellavik.apps.consumables.login.completion

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.home.profile.models.ProfileFB
import com.vellavik.apps.consumables.myproducts.MyProductsService
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.apps.consumables.di.BASE_URL_API
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.notifications.PushNotificationClickController
import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.consumables.notifications.ZenvotoCredentials
import com.vellavik.apps.consumables.preferences.AuthPreferencesImpl
import com.vellavik.apps.consumables.tracking.FirebaseCrashTracker
import com.vellavik.apps.frameworks.services.LegacyAppServices
import com.vellavik.apps.frameworks.services.LegacyServerFixture
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase
import com.vellavik.apps.frameworks.services.authentication.STS4AuthStateService
import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService
import com.vellavik.common.auth.AuthTokenUseCase
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.profile.CommonProfileUseCase
import com.vellavik.common.util.network.CommonApi
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The end of a login: the account's profile is read, its culture taken over (a changed one is
 * reported first) and the user signed in to Firebase before the flow goes home; an account whose
 * culture the app doesn't serve is logged out again. Taking over the guest's data keeps what the
 * account already has.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginCompletionJobTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)
    /**
     * An in-memory `PreferenceManager` shared by the token and auth use cases. `read` casts
     * without checking, so a stored value of another type only fails where the caller uses it.
     */
    private val memory = object : PreferenceManager {
        val values = mutableMapOf<String, Any?>()
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> read(key: String, type: Class<T>): T? = values[key] as T?
        override fun write(key: String, value: Any?) { values[key] = value }
        override fun remove(key: String) { values.remove(key) }
    }

    @After
    fun tearDown() = fixture.close()

    /**
     * Waits up to 10 seconds for a non-null value and idles the main looper so posted values
     * arrive. A timeout fails with a `NullPointerException` from `value!!`, and a LiveData that
     * only ever posts null also counts as not yet set.
     */
    private fun <T> LiveData<T>.await(): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    private fun completeLogin(profile: Profile.LoggedIn): Triple<LoginCompletionViewModel, God, LegacyAppServices> {
        // The multiplatform app is initialized on every call with this context and these
        // dependencies, before any service that may use it is built.
        VellavikMultiplatformApp.initialize {
            context = application
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = object : ScreenNameProvider { override val currentScreenName = "test" },
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
            )
        }
        // Guarded so that a second call in the same process does not initialize `FirebaseApp`
        // twice.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val services = LegacyAppServices(application, fixture)
        // This `God` is separate from `fixture.god`; its culture is what the flow compares with
        // the profile and what the first test reads back.
        val god = God(AuthPreferencesImpl(application), fixture.accountService, Schedulers.io())
        // The starting culture decides which dialogs come. A profile of "en" and "GB" gives
        // "en-GB", which differs from "de-DE", so the locale-changed step appears; "de" and "DE"
        // matches it, so that step is skipped.
        god.saveUserCulture("de-DE", "de-DE")
        // Returns the same profile on every call, whatever the server holds for the user.
        val profileUseCase = CommonProfileUseCase(object : GetProfileUseCase {
            override suspend fun getProfile() = profile
        })
        // The auth use case gets a bare Retrofit with no converter and the in-memory preferences.
        // `initialize` runs before the controller is handed to the view model.
        val push = PushNotificationController(
            application, fixture.accountService, profileUseCase,
            CommonAuthUseCase(Retrofit.Builder().baseUrl(BASE_URL_API).build().create(CommonApi::class.java), memory),
            mapOf("NONE" to ZenvotoCredentials("INITIAL", "-", 1)), god, PushNotificationClickController(), Schedulers.trampoline()
        ).apply { initialize() }
        // Token state lives in the in-memory preferences, and legacy state in the fixture's
        // preferences; Firebase custom tokens are fetched through the fixture's authenticated
        // client with its Moshi.
        val authState = STS4AuthStateService(
            AuthTokenUseCase(memory), LegacyAuthStateUseCase(fixture.preferences), services.firebaseAuth,
            getRetrofitRxBuilder(BASE_URL_API, fixture.authClient).addConverterFactory(MoshiConverterFactory.create(fixture.moshi))
                .build().create(VellavikFirebaseTokenService::class.java),
            fixture.preferences
        )
        // All collaborators come from `services` or the objects built above. `god` and `services`
        // are returned beside the view model so tests can check what the flow wrote.
        return LoginCompletionViewModel(
            god, profileUseCase, authState, services.firebaseAuth, FirebaseDatabaseService(services.firebaseAuth, Schedulers.trampoline()),
            services.myMachines, services.myProducts, services.shoppingList, services.profile, services.dealers, push,
            FirebaseCrashTracker(), SharedAppSettingsStorage
        ).let { Triple(it, god, services) }
    }

    @Test
    fun takesOverTheAccountsCultureAndTheGuestsDataAndGoesHome() {
        // Used as a guest before: the anonymous user chose a role.
        FirebaseAuth.getInstance().signOut()
        // The guest is an anonymous Firebase user, and the role saved next belongs to it.
        FirebaseAuth.getInstance().signInAnonymously()
        ProfileService(AnalysisPreferences(application), Schedulers.trampoline(), Schedulers.trampoline())
            .updateRole(ProfileFB.Role.EMPLOYEE).blockingAwait()
        // The fixture's sign-in gives the flow an authorized account to complete.
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD)
        val profile = Profile.LoggedIn("Anna", "Berger", "en", "GB", LegacyServerFixture.USER)
        val (viewModel, god, services) = completeLogin(profile)

        // "en" and "GB" become "en-GB", and the view model reports it as the culture being taken
        // over.
        assertEquals("en-GB", viewModel.showLocaleOverwritten.await())
        // The migration question only comes after this dismissal, so the next `await` depends on
        // this order.
        viewModel.onLocaleOverwrittenDialogDismissed()
        viewModel.showFirebaseDataMigration.await()
        // The positive button takes the guest's data over into the account.
        viewModel.onFirebaseDataMigrationDialogClick(DialogInterface.BUTTON_POSITIVE)
        viewModel.finishLoginFlow.await()

        assertEquals("en-GB", god.userCulture)
        assertEquals(profile, runBlocking { SharedAppSettingsStorage.get() }.profile)
        // A Firebase user that is no longer anonymous shows the flow signed in to Firebase with
        // the account.
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        // The guest's EMPLOYEE role now belongs to the account's profile.
        assertEquals(ProfileFB.Role.EMPLOYEE, services.profile.profile.blockingGet().roleAsEnum)
    }

    @Test
    fun takingOverAGuestWithoutProductsKeepsTheAccountsOwn() {
        // The account kept a product on another device.
        FirebaseAuth.getInstance().signOut()
        fixture.signInUser()
        // Saves product 575163 into the "root" folder for the signed-in account, before switching
        // to a guest.
        MyProductsService(null, fixture.god, Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())
            .saveVellavikProductsToExistingFolder(listOf(ProductModel("Abrasive", "575163", "575163",
                "https://api.vendor.example/pimservice/catalogs/de-DE/products/575163", null, isMachine = false)), "root")
            .blockingAwait()
        // Here the guest only chose a role.
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInAnonymously()
        ProfileService(AnalysisPreferences(application), Schedulers.trampoline(), Schedulers.trampoline())
            .updateRole(ProfileFB.Role.EMPLOYEE).blockingAwait()
        // "de" with "DE" matches the saved "de-DE", so no locale step is awaited here.
        val (viewModel, _, services) = completeLogin(Profile.LoggedIn("Anna", "Berger", "de", "DE", LegacyServerFixture.USER))

        viewModel.showFirebaseDataMigration.await()
        viewModel.onFirebaseDataMigrationDialogClick(DialogInterface.BUTTON_POSITIVE)
        viewModel.finishLoginFlow.await()

        // Items from every group in "root" are flattened; only 575163 remains, so the guest's
        // empty product list left it in place.
        val kept = services.myProducts.loadFolderContent("root").blockingFirst().flatMap { it.items }
        assertEquals(listOf("575163"), kept.map { it.salesProductNumber })
    }

    @Test
    fun anAccountInACultureTheAppDoesntServeIsLoggedOut() {
        FirebaseAuth.getInstance().signOut()
        fixture.signIn(LegacyServerFixture.USER, LegacyServerFixture.PASSWORD)
        // "fr" with "DE" is a culture the flow refuses; only the view model is destructured.
        val (viewModel) = completeLogin(Profile.LoggedIn("Anna", "Berger", "fr", "DE", LegacyServerFixture.USER))

        viewModel.showLocaleNotSupported.await()
        viewModel.onLocaleNotSupportedDialogDismissed()
        viewModel.cancelLoginFlow.await()

        // After the cancel, the fixture's auth state is no longer authorized.
        assertFalse(fixture.authStateService.isAuthorized())
    }
}
