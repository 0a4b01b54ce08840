/*
 * Drives the older services' client code against a local server fixture: each test builds the real
 * service objects and then blocks on their Rx results. The fixture supplies what the tests share:
 * the auth state service, an authenticated OkHttp client, preferences holding the OAuth state, a
 * Moshi instance and fixture.god. The sign-in test depends on call order. The server configuration
 * is fetched before an authorization request is built, and the authorization response is recorded
 * before its code is exchanged. Only after that exchange can the account be read or the token
 * refreshed.
 */
package com.vellavik.apps.frameworks.services

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchService
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.frameworks.services.LegacyServerFixture.Companion.await
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation
import io.reactivex.schedulers.Schedulers
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The older services' jobs against the stand-in servers, through the services the app's modules
 * build: sign-in and token refresh, the account, the catalog, EAN look-up, dealer localisation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyServicesJobsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit creates a new instance for each test method, so every test gets its own fixture and
     * server, and tearDown closes it.
     */
    private val fixture = LegacyServerFixture(context)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun signsInAtTheLoginServerReadsTheAccountAndRefreshesTheToken() {
        val service = fixture.authStateService
        // Tokens that the app sees as about to run out (AppAuth refreshes within a minute of expiry).
        fixture.server.setAccessTokenSeconds(30)
        // The client settings are checked before anything goes to the network, and the fetched
        // server configuration is in place before buildAuthorizationRequest runs below.
        assertTrue(service.validateOAuthConfig())
        assertTrue(await(service.fetchConfigFromUrl()))

        val request = service.buildAuthorizationRequest()
        // With a wrong password (the fixture's password plus one character) the server must not
        // redirect with an authorization code; with no Location header at all, browserSignIn
        // parses an empty string, which contains no code= either.
        assertFalse(browserSignIn(request, LegacyServerFixture.PASSWORD + "x").toString().contains("code="))
        // The redirect from the right password is parsed into an AuthorizationResponse tied to the
        // request that started the sign-in.
        val response = AuthorizationResponse.Builder(request)
            .fromUri(browserSignIn(request, LegacyServerFixture.PASSWORD))
            .build()
        // The response goes into the auth state before the token request, which exchanges the code
        // it carries.
        service.updateAfterAuthorization(response, null)
        assertTrue(await(service.performOpenIdTokenRequest(response)))
        assertTrue(service.isAuthorized())

        // Reading the account needs the access token just obtained; the expected country and
        // language belong to the fixture's user.
        val account = await(fixture.god.userAccount)
        assertEquals("DE", account.countryKey)
        assertEquals("de", account.communicationLanguageKey)

        // The access token runs out: the next call first refreshes it with the refresh token.
        val firstToken = fixture.preferences.oAuthState.accessToken
        // The server stops accepting the issued access token, so the account read that follows
        // only succeeds after a refresh.
        fixture.server.expireAccessTokens()
        assertEquals("Anna", await(service.withFreshTokens(fixture.god.userAccount)).firstName)
        // A changed stored token shows that the refresh happened and that its result was written
        // back to preferences.
        assertNotEquals(firstToken, fixture.preferences.oAuthState.accessToken)

        // The Firebase custom-token login comes last, after the OpenID login has left authorized
        // tokens in the auth state.
        assertTrue(await(service.performFirebaseCustomTokenLogin()))
        assertTrue(service.isLoggedInToFirebase())
    }

    @Test
    fun anonymousUserBrowsesTheCatalog() {
        // Only an anonymous login precedes the catalog calls in this test.
        assertTrue(await(fixture.authStateService.performAnonymousLogin()))
        assertTrue(fixture.authStateService.isLoggedInAnonymous())

        val pimUrl = "https://api.vendor.example/pimservice/"
        // The service is assembled as in the app: Retrofit over the fixture's client, Siren
        // decoding, and Rx work on the io scheduler. The test then blocks on each result.
        val pim = PimService(
            pimUrl,
            getRetrofitRxBuilder(pimUrl, fixture.authClient)
                .addConverterFactory(SirenConverterFactory.create())
                .build()
                .create(PimVellavikService::class.java),
            Schedulers.io()
        )

        val categories = pim.getApplicationCategories("de-DE").blockingGet()
        assertEquals(listOf("Sanding", "Sawing"), categories.map { it.title })
        // The machine categories are reached through the first application category's self link,
        // so the order asserted above also decides which category is followed.
        val machineCategories = pim.getMachineCategories(categories[0].selfLinkHref!!).blockingGet()
        assertEquals(listOf("Eccentric sanders"), machineCategories.map { it.title })

        val found = pim.searchByFreeText("granat", "de-DE").blockingFirst()
        assertEquals(listOf("575163", "575164"), found.models.map { it.properties?.salesProductNumber })

        val product = pim.searchBySalesProductNumber("575163", "de-DE").blockingFirst()
        assertEquals("4014549229905", product.properties?.ean)

        // single() fails the test unless exactly one machine model matches the EAN.
        val machine = pim.searchByEAN("4014549350410", "de-DE").blockingFirst().machineModels.single()
        assertEquals("575020", machine.properties?.salesProductNumber)
    }

    @Test
    fun looksUpAnEanWithTheAppsSearchConfiguration() {
        // This client is a plain OkHttpClient without the fixture's authentication, unlike the
        // catalog calls.
        val eanSearch = getRetrofitRxBuilder("https://api.ean-search.org", OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(fixture.moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EanSearchService::class.java)

        // toMutableMap copies the app's configured search parameters, so adding the EAN leaves
        // fixture.god's configuration unchanged.
        val query = fixture.god.eanSearchConfig.toMutableMap().apply { put("ean", "4014549229912") }
        val result = eanSearch.searchForEAN(query).blockingGet()
        assertEquals("Abrasive Granat STF D150/48 P180", result.single().name)
        // Map plus replaces the ean entry; a code that matches nothing must give an empty list,
        // not an error.
        assertTrue(eanSearch.searchForEAN(query + ("ean" to "0000000000000")).blockingGet().isEmpty())
    }

    @Test
    fun namesTheDealerSearchCountry() {
        val localisation = DealerLocalisation()
        assertEquals(context.getString(com.vellavik.apps.frameworks.services.R.string.country_germany),
            context.getString(localisation.getLocalizedCountryId("de")))
        // Lower-case "de" must resolve to the Germany string, and "AT" and "DE" must map to
        // different resource ids.
        assertNotEquals(localisation.getLocalizedCountryId("AT"), localisation.getLocalizedCountryId("DE"))
    }

    /** What the browser does: shows the login form, posts it, and follows the redirect to the app. */
    private fun browserSignIn(request: AuthorizationRequest, password: String): Uri =
        LegacyServerFixture.postLoginForm(request, LegacyServerFixture.USER, password).use { Uri.parse(it.header("Location") ?: "") }
}
