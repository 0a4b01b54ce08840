/*
 * Starts a LegacyServer for one test, seeds it with the OAuth client, one account and an EAN
 * token, and points HostOverride at it through a system property. The fields then build the auth
 * stack in dependency order: in-memory preferences, the API interceptor, the authenticated client,
 * the account and token services, LegacyAuthStateService and God. signIn runs AppAuth's
 * authorization-code flow by posting the login form directly and feeding the redirect back. close
 * clears the property and stops the server, so it must run after every test. MemoryAuthPreferences
 * keeps all auth state in fields for the fixture's lifetime.
 */
package com.vellavik.apps.frameworks.services

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.vellavik.apps.consumables.auth.AnonymousAccessToken
import com.vellavik.apps.consumables.auth.VellavikCountry
import com.vellavik.apps.consumables.di.BASE_URL_API
import com.vellavik.apps.consumables.di.BASE_URL_STS
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.frameworks.services.authentication.ActivityAuthServiceProvider
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.BasicAuthInterceptor
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateService
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase
import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService
import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor
import com.vellavik.apps.frameworks.services.authentication.VellavikClientCredentialsService
import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService
import com.vellavik.apps.frameworks.services.authentication.models.OAuthConfig
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.utils.Culture
import com.vellavik.stubs.server.legacy.LegacyServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The older servers' stand-in started for one test, and the services wired to it the way the
 * app's modules wire them (AuthModule, FirebaseModule, NetworkModule), reached through the
 * HostOverride setting.
 */
class LegacyServerFixture(context: Context) : AutoCloseable {

    /**
     * The preferences hand out these OAuth settings, and the server is given the same client id,
     * secret and API key, so the two stay in step.
     */
    val config = OAuthConfig(
        clientId = "consumables-app",
        clientSecret = "client-secret",
        apiKey = "api-key",
        redirectUri = "com.vellavik.apps.consumables:/oauth2redirect",
        endSessionRedirectUri = "com.vellavik.apps.consumables:/logout",
        scope = "openid profile offline_access api",
        anonymousScope = "api"
    )

    /**
     * Property initializers run in declaration order, so the server is seeded and the host
     * property is set before any service below is built.
     */
    val server: LegacyServer = LegacyServer.start().apply {
        addClient(config.clientId, config.clientSecret, config.apiKey)
        addAccount(USER, PASSWORD, "Anna", "Berger", "DE", "de")
        addEanSearchToken(EAN_TOKEN)
        // The property is process-wide, which is why close must clear it.
        System.setProperty(HostOverride.PROPERTY, hostOverride())
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi read Kotlin classes by reflection; every Retrofit in the
     * fixture shares this instance.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    val preferences = MemoryAuthPreferences(config)

    /**
     * Takes the access token from a freshly created AuthState. The same interceptor object is also
     * handed to the auth state service below.
     */
    val apiInterceptor = VellavikApiInterceptor(preferences.oAuthState.accessToken, config.apiKey)

    /** NetworkModule's Auth client: the access token and API key on every call. */
    val authClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(apiInterceptor).build()

    /**
     * The account API goes through the authenticated client, so its calls carry the access token
     * and API key.
     */
    val accountService: VellavikAccountService =
        getRetrofitRxBuilder(BASE_URL_API, authClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(VellavikAccountService::class.java)

    /**
     * Token requests to the STS use Basic auth with the client id and secret instead of the
     * access-token client. Firebase token calls go through the authenticated API client, and
     * background work runs on the io scheduler.
     */
    val authStateService = LegacyAuthStateService(
        preferences,
        LegacyAuthStateUseCase(preferences),
        getRetrofitRxBuilder(
            BASE_URL_STS,
            OkHttpClient.Builder().addInterceptor(BasicAuthInterceptor(config.clientId, config.clientSecret)).build()
        ).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(VellavikClientCredentialsService::class.java),
        apiInterceptor,
        getRetrofitRxBuilder(BASE_URL_API, authClient).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(VellavikFirebaseTokenService::class.java),
        ActivityAuthServiceProvider(context),
        FirebaseAuthService(),
        Schedulers.io()
    )

    /**
     * God works on the same preferences and loads the account through accountService.
     */
    val god = God(preferences, accountService, Schedulers.io())

    /** Signs the account in as the app's older login flow does: the browser posts the login form
     * (on the fixture's services, or on the ones given, e.g. the app graph's). */
    fun signIn(username: String, password: String, auth: AuthStateService = authStateService) {
        // check fails at once if the configuration cannot be fetched, since the authorization
        // request built next depends on it.
        check(await(auth.fetchConfigFromUrl()))
        val request = auth.buildAuthorizationRequest()
        // The redirect is not followed; its Location header carries the code and state back, and
        // use closes the response.
        val redirect = postLoginForm(request, username, password).use { it.header("Location") }
        // Parses the redirect into an AuthorizationResponse tied to the same request.
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        // The stored state takes the response before the code is exchanged; the null passed means
        // there is no error.
        auth.updateAfterAuthorization(response, null)
        // Exchanges the code for tokens; a failed exchange fails the test inside await.
        await(auth.performOpenIdTokenRequest(response))
    }

    /**
     * The user signs in as the app does: the login server's form in the browser, the code
     * exchanged for tokens, then Firebase with the API's custom token.
     */
    fun signInUser() {
        signIn(USER, PASSWORD)
        // The Firebase custom-token step must report true, or check throws.
        check(await(authStateService.performFirebaseCustomTokenLogin()))
    }

    override fun close() {
        // The property is cleared before the server stops, so nothing is directed at a closed
        // server.
        System.clearProperty(HostOverride.PROPERTY)
        server.close()
    }

    companion object {
        const val USER = "anna@example.com"
        const val PASSWORD = "secret"
        const val EAN_TOKEN = "ean-token"

        /** The browser: the login server's form posted to the authorization URL; its answer, not followed. */
        fun postLoginForm(request: AuthorizationRequest, username: String, password: String): Response {
            // Every query parameter of the authorization URL becomes a form field beside the
            // credentials, and the URL is posted with its query removed. For example, a query of
            // client_id=consumables-app&response_type=code becomes two form fields.
            val authorizationUri = request.toUri()
            val form = FormBody.Builder().apply {
                authorizationUri.queryParameterNames.forEach { add(it, authorizationUri.getQueryParameter(it)!!) }
                add("username", username)
                add("password", password)
            }.build()
            val url = authorizationUri.buildUpon().clearQuery().build().toString()
            // followRedirects(false) leaves the redirect for the caller to read, and
            // HostOverride.interceptor applies the host override to this call.
            return OkHttpClient.Builder().followRedirects(false).addInterceptor(HostOverride.interceptor).build()
                .newCall(Request.Builder().url(url).post(form).build()).execute()
        }

        /** Runs the main looper until the condition holds: the stand-ins answer on other threads. */
        fun waitFor(condition: () -> Boolean) {
            // Gives up after ten seconds. The final assertTrue checks the condition again, so a
            // timeout fails the test instead of returning quietly.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                // Idling the main looper between checks runs the callbacks posted there.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(condition())
        }

        /** Waits for the Single, running the main looper meanwhile (AppAuth answers there). */
        fun <T : Any> await(single: Single<T>): T {
            // subscribeOn(io) keeps the Single off the main thread, which this loop must keep
            // idling; test() records its outcome.
            val observer = single.subscribeOn(Schedulers.io()).test()
            val deadline = System.currentTimeMillis() + 10_000
            // Each pass waits 10 ms for a terminal event, then idles the main looper. After ten
            // seconds the loop stops and the assertions below report the failure.
            while (!observer.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
            }
            observer.assertNoErrors().assertComplete()
            // single() requires exactly one value, which is what a successful Single delivers.
            return observer.values().single()
        }
    }
}

/**
 * The app's stored authentication state, kept in memory for a test.
 */
class MemoryAuthPreferences(private val config: OAuthConfig) : AuthPreferences {
    /**
     * Starts as a fresh install would: empty strings, no anonymous token, de-DE as user culture
     * and no logout pending.
     */
    private var pimCulture = ""
    private var previousPimCulture = ""
    private var userCulture = "de-DE"
    private var previousUserCulture = ""
    private var userName = ""
    private var anonymousToken: AnonymousAccessToken? = null
    private var logoutPending = false
    private var registrationUrl = ""
    /**
     * The auth state is stored only as its JSON string.
     */
    private var authState = AuthState().jsonSerializeString()
    private var configHash = -1

    /**
     * No countries are offered, so any country list built from these preferences is empty.
     */
    override fun getAvailableCountryList(): List<VellavikCountry> = emptyList()
    /**
     * The EAN search config carries the token the server was seeded with.
     */
    override fun getEanSearchConfig(): Map<String, String> =
        mutableMapOf("token" to LegacyServerFixture.EAN_TOKEN, "op" to "barcode-lookup", "format" to "json")
    override fun getOAuthConfig() = config
    override fun getPimCulture() = pimCulture
    override fun setPimCulture(value: String) { pimCulture = value }
    override fun removePimCulture() { pimCulture = "" }
    override fun getPreviousPimCulture() = previousPimCulture
    override fun setPreviousPimCulture(value: String) { previousPimCulture = value }
    /**
     * The culture is parsed from userCulture on every call, so it follows setUserCulture.
     */
    override fun getCulture(): Culture = Culture.from(userCulture)
    override fun getUserCulture() = userCulture
    override fun setUserCulture(value: String) { userCulture = value }
    override fun getPreviousUserCulture() = previousUserCulture
    override fun setPreviousUserCulture(value: String) { previousUserCulture = value }
    override fun removeUserCulture() { userCulture = "" }
    override fun getUserName() = userName
    override fun setUserName(value: String) { userName = value }
    override fun removeUserName() { userName = "" }
    override fun getAnonymousAccessToken() = anonymousToken
    override fun setAnonymousAccessToken(accessToken: AnonymousAccessToken?) { anonymousToken = accessToken }
    override fun removeAnonymousAccessToken() { anonymousToken = null }
    /**
     * Clears the token, PIM culture, user name and user culture. It keeps the auth state, the
     * logout flag and the previous cultures.
     */
    override fun removeUserPreferences() { anonymousToken = null; pimCulture = ""; userName = ""; userCulture = "" }
    override fun isLogoutPending() = logoutPending
    override fun setLogoutPending(logoutPending: Boolean) { this.logoutPending = logoutPending }
    override fun getRegistrationConfirmationUrl() = registrationUrl
    override fun setRegistrationConfirmationUrl(value: String) { registrationUrl = value }
    override fun removeRegistrationConfirmationUrl() { registrationUrl = "" }
    /**
     * Each call deserializes a new AuthState, so changes made to a returned object are lost unless
     * passed back through setOAuthState.
     */
    override fun getOAuthState(): AuthState = AuthState.jsonDeserialize(authState)
    override fun setOAuthState(value: AuthState) { authState = value.jsonSerializeString() }
    override fun getOAuthConfigurationHash() = configHash
    override fun setOAuthConfigurationHash(hash: Int) { configHash = hash }
    /**
     * The profile and registration URL maps hold a single default entry, and the other URL maps
     * are empty.
     */
    override fun getProfileURLs() = mapOf("default" to "https://my.vendor.example/profile")
    override fun getRepairOrderURLs() = emptyMap<String, String>()
    override fun getRegistrationURLs() = mapOf("default" to "https://sts.vendor.example/core/register")
    override fun getSocialMediaChannelsURLs() = emptyMap<String, Map<String, String>>()
}
