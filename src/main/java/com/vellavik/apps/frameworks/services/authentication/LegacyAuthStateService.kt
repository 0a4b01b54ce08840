package com.vellavik.apps.frameworks.services.authentication

import android.net.Uri
import com.vellavik.apps.consumables.di.BASE_URL_STS
import com.vellavik.apps.frameworks.services.authentication.models.FirebaseCustomToken
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationServiceDiscovery
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ResponseTypeValues
import org.json.JSONObject

/**
 * The login server's flow (STS3): OpenID authorization code in the browser, token exchange and
 * refresh through AppAuth, the anonymous login with the app's client credentials, and the
 * Firebase login that follows.
 */
class LegacyAuthStateService(
    private val authPreferences: AuthPreferences,
    private val legacyAuthStateUseCase: LegacyAuthStateUseCase,
    private val clientCredentialsService: VellavikClientCredentialsService,
    private val vellavikApiInterceptor: VellavikApiInterceptor,
    private val firebaseTokenService: VellavikFirebaseTokenService,
    private val authorizationServiceProvider: AuthorizationServiceProvider,
    private val firebaseAuthService: FirebaseAuthService,
    private val scheduler: Scheduler
) : AuthStateService {

    private val authorized = BehaviorSubject.createDefault(legacyAuthStateUseCase.isAuthorized())

    private val clientAuthentication
        get() = ClientSecretBasic(authPreferences.oAuthConfig.clientSecret)

    override fun isAuthorized(): Boolean = legacyAuthStateUseCase.isAuthorized()

    override fun isLoggedInAnonymous(): Boolean = legacyAuthStateUseCase.isLoggedInAnonymous()

    override fun isLoggedInToFirebase(): Boolean = firebaseAuthService.isUserLoggedIn

    override fun isLogoutPending(): Boolean = authPreferences.isLogoutPending

    override fun setLogoutPending(logoutPending: Boolean) {
        authPreferences.isLogoutPending = logoutPending
    }

    override fun observeIsAuthorized(): Observable<Boolean> = authorized.distinctUntilChanged()

    /**
     * A configuration that differs from the one the stored authorization was made with drops that
     * authorization.
     */
    override fun validateOAuthConfig(): Boolean {
        val config = authPreferences.oAuthConfig
        val hash = config.hashCode()
        if (authPreferences.oAuthConfigurationHash != hash) {
            authPreferences.oAuthState = AuthState()
            authPreferences.removeAnonymousAccessToken()
            authPreferences.oAuthConfigurationHash = hash
            publishState()
        }
        return config.clientId.isNotBlank() && config.redirectUri.isNotBlank()
    }

    override fun fetchConfigFromUrl(): Single<Boolean> =
        Single.fromCallable {
            val connection = HostOverride.connectionBuilder.openConnection(Uri.parse(DISCOVERY_URL))
            val json = try {
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
            val configuration = AuthorizationServiceConfiguration(AuthorizationServiceDiscovery(JSONObject(json)))
            val state = authPreferences.oAuthState
            authPreferences.oAuthState =
                if (state.isAuthorized) state else AuthState(configuration)
            true
        }.subscribeOn(scheduler)

    override fun buildAuthorizationRequest(): AuthorizationRequest {
        val config = authPreferences.oAuthConfig
        val configuration = checkNotNull(authPreferences.oAuthState.authorizationServiceConfiguration) {
            "The login server's configuration was not fetched"
        }
        return AuthorizationRequest.Builder(
            configuration,
            config.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(config.redirectUri)
        ).setScope(config.scope).build()
    }

    override fun updateAfterAuthorization(response: AuthorizationResponse?, exception: AuthorizationException?) {
        val state = authPreferences.oAuthState
        state.update(response, exception)
        authPreferences.oAuthState = state
    }

    override fun getAuthorizationCode(response: AuthorizationResponse): String? = response.authorizationCode

    /**
     * Exchanges the authorization code for tokens; a null response uses the stored one.
     */
    override fun performOpenIdTokenRequest(response: AuthorizationResponse?): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            val authorizationResponse = response ?: authPreferences.oAuthState.lastAuthorizationResponse
            if (authorizationResponse == null) {
                emitter.onError(IllegalStateException("No authorization to exchange"))
                return@create
            }
            authorizationServiceProvider.getAuthorizationService().performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(),
                clientAuthentication
            ) { tokenResponse, exception ->
                val state = authPreferences.oAuthState
                state.update(tokenResponse, exception)
                authPreferences.oAuthState = state
                if (tokenResponse != null) {
                    authPreferences.removeAnonymousAccessToken()
                    vellavikApiInterceptor.accessToken = state.accessToken
                    publishState()
                    emitter.onSuccess(true)
                } else {
                    emitter.onError(exception ?: IllegalStateException("Token request failed"))
                }
            }
        }.subscribeOn(scheduler)

    /**
     * Takes an access token for the app's own client; the anonymous user's calls carry it.
     */
    override fun performAnonymousLogin(): Single<Boolean> =
        clientCredentialsService.requestAnonymousAccessToken(
            GRANT_TYPE_CLIENT_CREDENTIALS,
            authPreferences.oAuthConfig.anonymousScope
        ).map { token ->
            authPreferences.anonymousAccessToken = token
            vellavikApiInterceptor.accessToken = token.accessToken
            publishState()
            token.accessToken != null
        }.subscribeOn(scheduler)

    override fun requestFirebaseCustomToken(): Single<FirebaseCustomToken> =
        withFreshTokens(firebaseTokenService.firebaseCustomToken).subscribeOn(scheduler)

    override fun performFirebaseCustomTokenLogin(token: FirebaseCustomToken): Single<Boolean> =
        firebaseAuthService.loginCustomToken(token.token)

    override fun performFirebaseCustomTokenLogin(): Single<Boolean> =
        requestFirebaseCustomToken().flatMap { performFirebaseCustomTokenLogin(it) }

    override fun performFirebaseAnonymousLogin(): Single<Boolean> = firebaseAuthService.loginAnonymously()

    override fun performLogout() {
        legacyAuthStateUseCase.clear()
        vellavikApiInterceptor.accessToken = null
        firebaseAuthService.logout().onErrorComplete().blockingAwait()
        publishState()
    }

    /**
     * Refreshes the access token when it has expired (AppAuth asks the login server with the
     * refresh token) and stores the new state before the source runs. Without an authorization
     * the source runs as it is.
     */
    private fun freshTokens(): Completable =
        Completable.defer {
            if (!legacyAuthStateUseCase.isAuthorized()) {
                Completable.complete()
            } else {
                Completable.create { emitter ->
                    val state = authPreferences.oAuthState
                    state.performActionWithFreshTokens(
                        authorizationServiceProvider.getAuthorizationService(),
                        clientAuthentication
                    ) { accessToken, _, exception ->
                        authPreferences.oAuthState = state
                        if (accessToken != null) {
                            vellavikApiInterceptor.accessToken = accessToken
                            emitter.onComplete()
                        } else {
                            emitter.onError(exception ?: IllegalStateException("No fresh token"))
                        }
                    }
                }
            }
        }

    override fun <T : Any> withFreshTokens(source: Observable<T>): Observable<T> =
        freshTokens().andThen(source)

    override fun <T : Any> withFreshTokens(source: Single<T>): Single<T> =
        freshTokens().andThen(source)

    override fun withFreshTokens(source: Completable): Completable =
        freshTokens().andThen(source)

    private fun publishState() {
        authorized.onNext(legacyAuthStateUseCase.isAuthorized())
    }

    private companion object {
        const val DISCOVERY_URL = "${BASE_URL_STS}.well-known/openid-configuration"
        const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
    }
}
