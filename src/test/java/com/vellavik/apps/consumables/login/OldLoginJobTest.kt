package com.vellavik.apps.consumables.login

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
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
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.profile.CommonProfileUseCase
import com.vellavik.common.util.json.Json
import com.vellavik.common.util.network.CommonApi
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The older login, as LoginActivity drives it: the login button asks which login the culture
 * uses and opens the login server's page; the browser signs in there and returns to the login
 * screen, which finishes the sign-in and goes home with the account's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldLoginJobTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val fixture = LegacyServerFixture(application)
    private val calls = mutableListOf<String>()
    private var authorizationRequest: AuthorizationRequest? = null
    private val loginTypes = mutableMapOf<String, Any?>()

    @After
    fun tearDown() = fixture.close()

    private fun openLoginScreen(response: AuthorizationResponse?): LoginPresenter {
        val memory = object : PreferenceManager {
            val values = loginTypes
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> read(key: String, type: Class<T>): T? = values[key] as T?
            override fun write(key: String, value: Any?) { values[key] = value }
            override fun remove(key: String) { values.remove(key) }
        }
        val authUseCase = CommonAuthUseCase(
            getRetrofitRxBuilder("https://api.vendor.example/orderapp/api/", fixture.authClient)
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build().create(CommonApi::class.java),
            memory
        )
        val services = LegacyAppServices(application, fixture)
        val preferences = AuthPreferencesImpl(application)
        val god = God(preferences, fixture.accountService, Schedulers.io())
        val push = PushNotificationController(
            application, fixture.accountService,
            CommonProfileUseCase(object : GetProfileUseCase {
                override suspend fun getProfile(): Profile.LoggedIn = error("the older login has no profile")
            }),
            authUseCase, mapOf("NONE" to ZenvotoCredentials("INITIAL", "-", 1)), god,
            PushNotificationClickController(), Schedulers.trampoline()
        ).apply { initialize() }
        return LoginPresenter(
            fixture.authStateService, god, preferences, services.myMachines, services.myProducts, services.profile,
            services.dealers, services.shoppingList, FirebaseDatabaseService(services.firebaseAuth, Schedulers.trampoline()),
            services.firebaseAuth, FirebaseCrashTracker(), push, authUseCase, response, null,
            Schedulers.io(), AndroidSchedulers.mainThread(), false, false, false, null, null
        ).apply {
            create()
            attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginView::class.java)) { _, method, args ->
                if (method.name == "startOldLoginFlow") authorizationRequest = args[0] as AuthorizationRequest
                calls += method.name
                null
            } as LoginView)
        }
    }

    private fun awaitCall(name: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (name !in calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(name, calls.last())
    }

    /** What the browser does on the login server's page: posts the form, follows the redirect to the app. */
    private fun browserSignIn(request: AuthorizationRequest): AuthorizationResponse {
        val uri = request.toUri()
        val form = FormBody.Builder().apply {
            uri.queryParameterNames.forEach { add(it, uri.getQueryParameter(it)!!) }
            add("username", LegacyServerFixture.USER)
            add("password", LegacyServerFixture.PASSWORD)
        }.build()
        val browser = OkHttpClient.Builder().followRedirects(false).addInterceptor(HostOverride.interceptor).build()
        val redirect = browser.newCall(Request.Builder().url(uri.buildUpon().clearQuery().build().toString()).post(form).build())
            .execute().use { Uri.parse(it.header("Location")) }
        return AuthorizationResponse.Builder(request).fromUri(redirect).build()
    }

    @Test
    fun signsInAtTheLoginServerAndGoesHome() {
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        VellavikMultiplatformApp.initialize { context = application }
        FirebaseAuth.getInstance().signOut()

        openLoginScreen(null).onLoginButtonClicked()
        awaitCall("startOldLoginFlow")

        openLoginScreen(browserSignIn(authorizationRequest!!))
        awaitCall("startHomeActivity")
        assertEquals("Anna Berger", God(AuthPreferencesImpl(application), fixture.accountService, Schedulers.io()).userName)
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }
}
