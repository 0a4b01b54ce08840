/*
 * Builds the app's HTTP stack for Dagger: one shared disk cache, logging and inspection
 * interceptors, an interceptor carrying the API key and access token, several OkHttpClient
 * variants told apart by qualifier annotations, and Retrofit instances on top of them. Each client
 * is assembled from the same pieces in a fixed order, so interceptors added first see each request
 * first and its response last, and the logging interceptor added last sees the final headers.
 * Clients that carry a token also get the TokenAuthenticator, which OkHttp consults on 401
 * responses. Every binding is app-scoped, so all consumers share single instances.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.order.OrderVellavikApiInterceptor
import com.vellavik.apps.frameworks.services.authentication.AuthLogoutInterceptor
import com.vellavik.apps.frameworks.services.authentication.BasicAuthInterceptor
import com.vellavik.apps.frameworks.services.authentication.VellavikApiInterceptor
import com.vellavik.apps.frameworks.services.authentication.LegacyAuthStateUseCase
import com.vellavik.apps.consumables.services.pim.AppIdentifier
import com.vellavik.apps.consumables.services.pim.PimApiVersion
import com.vellavik.apps.consumables.services.pim.PimVellavikApiInterceptor
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.utils.httpfile.HttpFileInterface
import com.vellavik.apps.frameworks.services.utils.httpfile.HttpFileService
import com.vellavik.common.auth.AuthInterceptor
import com.vellavik.common.auth.AuthTokenUseCase
import com.vellavik.common.di.AppScope
import com.vellavik.apps.frameworks.services.network.NetworkType
import com.vellavik.common.util.json.Json
import com.vellavik.common.util.network.ServerErrorInterceptor
import com.vellavik.common.util.network.TokenAuthenticator
import com.vellavik.common.util.network.XPageNameInterceptor
import com.vellavik.common.util.network.XRequestIdInterceptor
import com.vellavik.common.util.network.connectivity.ConnectivityStatusProvider
import com.vellavik.common.util.network.connectivity.DefaultConnectivityStatusProvider
import com.vellavik.common.util.network.connectivity.DefaultRxConnectivityStatusProvider
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.readystatesoftware.chuck.ChuckInterceptor
import dagger.Module
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * All providers live in the companion object and keep no state of their own; every input comes
 * from the dependency graph.
 */
@Module
class NetworkModule {

    companion object {

        /**
         * Directory name passed to getCacheDir when the shared Cache is created in provideCache.
         */
        private const val FPT_CACHE = "fpt-cache"
        /**
         * Applied only to the PIM client; the other clients keep OkHttp's default of 10 seconds
         * for each timeout, so in effect only the 30-second read limit differs.
         */
        private const val CONNECT_TIMEOUT_SECONDS = 10L
        private const val WRITE_TIMEOUT_SECONDS = 10L
        private const val READ_TIMEOUT_SECONDS = 30L

        @AppScope
        @Provides
        fun provideConnectivityStatusProvider(context: Context): ConnectivityStatusProvider =
            DefaultConnectivityStatusProvider(context)


        /**
         * Wraps the app-scoped ConnectivityStatusProvider, so Rx consumers observe the same
         * instance that non-Rx consumers get.
         */
        @AppScope
        @Provides
        fun provideRxConnectivityStatusProvider(connectivityStatusProvider: ConnectivityStatusProvider): RxConnectivityStatusProvider =
            DefaultRxConnectivityStatusProvider(connectivityStatusProvider)


        /**
         * Consumed only by the token refresh client below, where it runs as the innermost
         * interceptor.
         */
        @AppScope
        @Provides
        fun provideAuthLogoutInterceptor(
            legacyAuthStateUseCase: LegacyAuthStateUseCase,
            authTokenUseCase: AuthTokenUseCase
        ): AuthLogoutInterceptor =
            AuthLogoutInterceptor(legacyAuthStateUseCase, authTokenUseCase)


        /**
         * Main authenticated client, also backing the unqualified Retrofit. Requests pass
         * authInterceptor, then VellavikApiInterceptor, then Chuck, then logging; on a 401 OkHttp
         * asks tokenAuthenticator for a retried request.
         */
        @OkHttpClientType.Auth
        @AppScope
        @Provides
        fun provideVellavikAuthOkHttpClient(
            tokenAuthenticator: TokenAuthenticator,
            authInterceptor: AuthInterceptor,
            vellavikApiInterceptor: VellavikApiInterceptor,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .authenticator(tokenAuthenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(vellavikApiInterceptor)
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        /**
         * Has no authenticator and no token interceptor; the client id and secret are read once,
         * when this scoped client is first built.
         */
        @OkHttpClientType.BasicAuth
        @AppScope
        @Provides
        fun provideBasicAuthOkHttpClient(
            authPreferences: AuthPreferences,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .addInterceptor(BasicAuthInterceptor(authPreferences.oAuthConfig.clientId, authPreferences.oAuthConfig.clientSecret))
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        /**
         * Same chain as the Auth client plus the shared cache, explicit timeouts, and a
         * PimVellavikApiInterceptor configured with PimApiVersion.Version1d1 and
         * AppIdentifier.Order. That interceptor runs after VellavikApiInterceptor, so it sees
         * requests with those headers already applied.
         */
        @OkHttpClientType.ForPim
        @AppScope
        @Provides
        fun providePimOkHttpClient(
            context: Context,
            cache: Cache,
            tokenAuthenticator: TokenAuthenticator,
            authInterceptor: AuthInterceptor,
            vellavikApiInterceptor: VellavikApiInterceptor,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .authenticator(tokenAuthenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(vellavikApiInterceptor)
                .addInterceptor(
                    PimVellavikApiInterceptor(
                        context,
                        PimApiVersion.Version1d1,
                        AppIdentifier.Order
                    )
                )
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        /**
         * Same chain as the Auth client plus the shared Cache; it and the PIM client write to one
         * Cache instance, since OkHttp expects a single Cache per directory and app scope
         * guarantees one.
         */
        @OkHttpClientType.WithCache
        @AppScope
        @Provides
        fun provideCachedAuthOkHttpClient(
            context: Context,
            cache: Cache,
            tokenAuthenticator: TokenAuthenticator,
            authInterceptor: AuthInterceptor,
            vellavikApiInterceptor: VellavikApiInterceptor,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .cache(cache)
                .authenticator(tokenAuthenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(vellavikApiInterceptor)
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        /**
         * Carries the token and authenticator but skips VellavikApiInterceptor; this is the client
         * behind HttpFileService.
         */
        @OkHttpClientType.Plain
        @AppScope
        @Provides
        fun providePlainAuthOkHttpClient(
            tokenAuthenticator: TokenAuthenticator,
            authInterceptor: AuthInterceptor,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .authenticator(tokenAuthenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()


        /**
         * Adds a new OrderVellavikApiInterceptor after the shared VellavikApiInterceptor, so
         * order-specific handling sees requests that already carry the common API headers.
         */
        @OkHttpClientType.ForOrder
        @AppScope
        @Provides
        fun provideForOrderAuthOkHttpClient(
            context: Context,
            tokenAuthenticator: TokenAuthenticator,
            authInterceptor: AuthInterceptor,
            vellavikApiInterceptor: VellavikApiInterceptor,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .authenticator(tokenAuthenticator)
                .addInterceptor(authInterceptor)
                .addInterceptor(vellavikApiInterceptor)
                .addInterceptor(OrderVellavikApiInterceptor())
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()


        /**
         * One instance is shared by every client in this module.
         */
        @AppScope
        @Provides
        fun provideChuckInterceptor(context: Context) = ChuckInterceptor(context)


        @AppScope
        @Provides
        fun provideHttpLoggingInterceptor(
            context: Context
        ): HttpLoggingInterceptor {
            // Routes each log line to Timber at verbose level.
            val logger = object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    // Timber.tag applies only to the next log call on the current thread, so it
                    // must come directly before Timber.v.
                    Timber.tag("ServerLog")
                    Timber.v(message)
                }
            }
            // BODY logs full headers and bodies of requests and responses. Because this
            // interceptor is added last in every client, it logs requests after the auth
            // interceptors have set their headers.
            return HttpLoggingInterceptor(logger).also { interceptor ->
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                // keep credentials out of the log output
                interceptor.redactHeader("Authorization")
            }
        }

        /**
         * Kotlin evaluates both arguments once, when this scoped interceptor is first created, and
         * every client receives that same instance.
         */
        @AppScope
        @Provides
        fun provideVellavikApiInterceptor(
            authPreferences: AuthPreferences
        ) = VellavikApiInterceptor(authPreferences.oAuthState.accessToken , authPreferences.oAuthConfig.apiKey)


        /**
         * Single app-scoped instance, shared by the PIM and WithCache clients.
         */
        @AppScope
        @Provides
        fun provideCache(context: Context): Cache = createCache(
            getCacheDir(
                context,
                FPT_CACHE
            )
        )

        @AppScope
        @Provides
        fun provideHttpFileService(
            @OkHttpClientType.Plain okHttpClient: OkHttpClient
        ): HttpFileService {
            // Retrofit requires a base URL to build; relative paths in HttpFileInterface would
            // resolve against it.
            val httpFileInterface = getRetrofitRxBuilder("http://dummyBase", okHttpClient)
                .build()
                .create(HttpFileInterface::class.java)
            return HttpFileService(httpFileInterface)
        }


        /**
         * Does not follow redirects, so 3xx responses reach the caller. ServerErrorInterceptor is
         * added first, so it sees each response last, after all other interceptors; the request id
         * and page name headers are added before authInterceptor and VellavikApiInterceptor run.
         */
        @AppScope
        @NetworkType.Authenticated
        @Provides
        fun provideOrderAppAuthenticationOkHttpClient(
            app: App,
            tokenAuthenticator: TokenAuthenticator,
            authInterceptor: AuthInterceptor,
            vellavikApiInterceptor: VellavikApiInterceptor,
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ) =
            OkHttpClient.Builder()
                .followRedirects(false)
                .authenticator(tokenAuthenticator)
                .addInterceptor(ServerErrorInterceptor(Json.moshi))
                .addInterceptor(XRequestIdInterceptor())
                .addInterceptor(XPageNameInterceptor(app))
                .addInterceptor(authInterceptor)
                .addInterceptor(vellavikApiInterceptor)
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        /**
         * Has no authenticator, so a 401 on a refresh call is not retried through
         * TokenAuthenticator. authLogoutInterceptor is added last and so sees each raw response
         * before Chuck and logging.
         */
        @AppScope
        @NetworkType.ForTokenRefresh
        @Provides
        fun provideTokenRefreshOkHttpClient(
            chuckInterceptor: ChuckInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor,
            authLogoutInterceptor: AuthLogoutInterceptor
        ) =
            OkHttpClient.Builder()
                .addInterceptor(chuckInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(authLogoutInterceptor)
                .build()


        /**
         * Unqualified binding, built on the Auth client; the three Retrofit providers share a base
         * URL and Moshi converter and differ only in their client.
         */
        @AppScope
        @Provides
        fun provideRetrofit(
            @OkHttpClientType.Auth okHttpClient: OkHttpClient
        ): Retrofit =
            getRetrofitRxBuilder(
                baseUrl = "https://api.vendor.example/orderapp/api/",
                client = okHttpClient
            )
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .build()


        /**
         * Built on the NetworkType.Authenticated client, which adds server error handling, request
         * id and page name headers.
         */
        @AppScope
        @NetworkType.Authenticated
        @Provides
        fun provideBasicRetrofit(
            @NetworkType.Authenticated okHttpClient: OkHttpClient
        ): Retrofit =
            getRetrofitRxBuilder(
                baseUrl = "https://api.vendor.example/orderapp/api/",
                client = okHttpClient
            )
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .build()


        /**
         * Built on the token refresh client, so calls made through it have no authenticator.
         */
        @AppScope
        @NetworkType.ForTokenRefresh
        @Provides
        fun provideTokenRefreshRetrofit(
            @NetworkType.ForTokenRefresh okHttpClient: OkHttpClient
        ): Retrofit =
            getRetrofitRxBuilder(
                baseUrl = "https://api.vendor.example/orderapp/api/",
                client = okHttpClient
            )
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .build()

        /**
         * Built from the app context with the builder's default settings.
         */
        @AppScope
        @Provides
        fun provideChuckerInterceptor(context: Context): ChuckerInterceptor = ChuckerInterceptor.Builder(context).build()
    }
}
