/*
 * Wires authentication. The app's auth state is a selector over a legacy state service built
 * inline and a separately provided STS4 service. One AuthTokenUseCase flows into the refresh use
 * case, the token authenticator and the STS4 service, and because each is app-scoped they share
 * that single token store. The account Retrofit service feeds God, which in turn feeds UrlService.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.frameworks.services.authentication.ActivityAuthServiceProvider
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService
import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor
import com.vellavik.apps.frameworks.services.authentication.VellavikClientCredentialsService
import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateService
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase
import com.vellavik.apps.frameworks.services.authentication.STS4AuthStateService
import com.vellavik.apps.frameworks.services.authentication.SelectorAuthStateService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.services.UrlService
import com.vellavik.common.auth.AuthTokenUseCase
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.auth.TokenRefreshUseCase
import com.vellavik.common.di.AppScope
import com.vellavik.common.di.SchedulerType
import com.vellavik.common.util.json.Json
import com.vellavik.common.util.network.RefreshApi
import com.vellavik.common.util.network.TokenAuthenticator
import com.vellavik.common.util.storage.DefaultPreferenceManager
import com.vellavik.common.util.storage.PreferenceManager
import com.google.gson.GsonBuilder
import dagger.Binds
import dagger.Module
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator
import com.vellavik.apps.consumables.services.OrderLegacyAnonymousAuthenticator
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class AuthModule {

    /** The older screens ask for the auth state under the app's services name. */
    @Binds
    abstract fun bindAuthStateService(
        authStateService: com.vellavik.apps.frameworks.services.authentication.AuthStateService
    ): com.vellavik.apps.consumables.services.AuthStateService

    companion object {

        /**
         * The inferred return type, ActivityAuthServiceProvider, is the binding key, and the
         * Context here is the App bound in AppModule.
         */
        @AppScope
        @Provides
        fun provideActivityAuthServiceProvider(context: Context) =
            ActivityAuthServiceProvider(context)

        /**
         * The legacy service is constructed here rather than injected, so this instance is
         * reachable only through the selector. It is handed Schedulers.io() directly instead of a
         * qualified scheduler.
         */
        @AppScope
        @Provides
        fun provideAuthStateService(
            legacyAuthStateUseCase: LegacyAuthStateUseCase,
            authUseCase: CommonAuthUseCase,
            authPreferences: AuthPreferences,
            vellavikClientCredentialService: VellavikClientCredentialsService,
            vellavikApiInterceptor: VellavikApiInterceptor,
            vellavikFirebaseTokenService: VellavikFirebaseTokenService,
            authorizationServiceProvider: ActivityAuthServiceProvider,
            firebaseAuthService: FirebaseAuthService,
            stS4AuthStateService: STS4AuthStateService
        ): AuthStateService =
            SelectorAuthStateService(
                authUseCase,
                LegacyAuthStateService(
                    authPreferences, legacyAuthStateUseCase,
                    vellavikClientCredentialService, vellavikApiInterceptor,
                    vellavikFirebaseTokenService, authorizationServiceProvider,
                    firebaseAuthService, Schedulers.io()
                ),
                stS4AuthStateService
            )

        @AppScope
        @Provides
        fun provideSTS4AuthStateService(
            authTokenUseCase: AuthTokenUseCase,
            legacyAuthStateUseCase: LegacyAuthStateUseCase,
            firebaseAuthService: FirebaseAuthService,
            firebaseTokenService: VellavikFirebaseTokenService,
            authPreferences: AuthPreferences
        ): STS4AuthStateService =
            STS4AuthStateService(
                authTokenUseCase,
                legacyAuthStateUseCase,
                firebaseAuthService,
                firebaseTokenService,
                authPreferences
            )

        /**
         * Wraps the preferences from PreferenceManager.createSecureSharedPreferences and a
         * default-configured Gson in DefaultPreferenceManager. This is the one token store per
         * component.
         */
        @AppScope
        @Provides
        fun provideAuthTokenUseCase(context: Context): AuthTokenUseCase =
            AuthTokenUseCase(
                DefaultPreferenceManager(
                    PreferenceManager.createSecureSharedPreferences(context),
                    GsonBuilder()
                        .create()
                )
            )

        /**
         * Gets the account Retrofit service and Schedulers.io(). UrlService and the assignments
         * service depend on this single instance.
         */
        @AppScope
        @Provides
        fun provideGod(
            authPreferences: AuthPreferences,
            vellavikAccountService: VellavikAccountService): God =
            God(authPreferences, vellavikAccountService, Schedulers.io())

        /**
         * Combines the shared AuthTokenUseCase with a RefreshApi binding that this module does not
         * provide.
         */
        @AppScope
        @Provides
        fun provideTokenRefreshUseCase(
            authTokenUseCase: AuthTokenUseCase,
            refreshApi: RefreshApi
        ): TokenRefreshUseCase =
            TokenRefreshUseCase(authTokenUseCase, refreshApi)

        /**
         * Built from the same AuthTokenUseCase and TokenRefreshUseCase, so the authenticator and
         * the refresh path see one token store.
         */
        @AppScope
        @Provides
        fun provideTokenAuthenticator(
            authTokenUseCase: AuthTokenUseCase,
            tokenRefreshUseCase: TokenRefreshUseCase
        ): TokenAuthenticator =
            TokenAuthenticator(authTokenUseCase, tokenRefreshUseCase)

        /**
         * The inferred type is the binding key, and both auth state services share this instance.
         */
        @AppScope
        @Provides
        fun provideLegacyAuthStateUseCase(
            authPreferences: AuthPreferences
        ) = LegacyAuthStateUseCase(authPreferences)

        /**
         * Retrofit asks converter factories in the order they are added, so Moshi is tried before
         * Gson for each body.
         */
        @AppScope
        @Provides
        fun provideVellavikAccountService(
            @OkHttpClientType.Auth okHttpClient: OkHttpClient
        ): VellavikAccountService =
            getRetrofitRxBuilder("https://api.vendor.example/", okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VellavikAccountService::class.java)

        @AppScope
        @Provides
        fun provideUrlService(context: Context, god: God): UrlService =
            UrlService(context, god)

        /**
         * The two schedulers are told apart only by their SchedulerType qualifiers, so swapping
         * the annotations swaps which scheduler each parameter receives.
         */
        @AppScope
        @Provides
        fun provideProfileService(
            analysisPreferences: AnalysisPreferences,
            @SchedulerType.Firebase firebaseScheduler: Scheduler,
            @SchedulerType.Conversion conversionScheduler: Scheduler
        ): ProfileService =
            ProfileService(analysisPreferences, firebaseScheduler, conversionScheduler)

        /**
         * Requests for LegacyAnonymousAuthenticator get an OrderLegacyAnonymousAuthenticator over
         * the shared AppSettingsStorage.
         */
        @AppScope
        @Provides
        fun provideLegacyAnonymousAuthenticator(appSettingsStorage: AppSettingsStorage): LegacyAnonymousAuthenticator =
            OrderLegacyAnonymousAuthenticator(appSettingsStorage)
    }
}
