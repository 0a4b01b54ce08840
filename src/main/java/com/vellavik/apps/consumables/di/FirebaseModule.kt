/*
 * Provides the Firebase side of the graph: two Retrofit token services, the Firebase auth and
 * database services, the anonymous-user repository and the shared login and logout use cases. The
 * two Retrofit services differ in base URL and in OkHttpClient qualifier: BasicAuth for the STS
 * endpoint and Auth for the API one. FirebaseAuthService is app-scoped, so the database service
 * here, DealerService and MyMachinesService all share one instance.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.frameworks.services.authentication.VellavikClientCredentialsService
import com.vellavik.apps.frameworks.services.authentication.VellavikFirebaseTokenService
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService
import com.vellavik.apps.frameworks.services.firebase.FirebaseAnonymousRepository
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.machine.MachineRepository
import com.vellavik.common.di.AppScope
import com.vellavik.common.di.SchedulerType
import com.vellavik.common.util.json.Json
import com.vellavik.firebase.FirebaseLoginUseCase
import com.vellavik.firebase.FirebaseLogoutUseCase
import com.vellavik.multiplatform.firebase.SharedFirebaseLoginUseCase
import com.vellavik.multiplatform.firebase.SharedFirebaseLogoutUseCase

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class FirebaseModule {
    companion object {

        @AppScope
        @Provides
        fun provideVellavikClientCredentialsService(@OkHttpClientType.BasicAuth okHttpClient: OkHttpClient): VellavikClientCredentialsService {
            // Retrofit consults converters in the order they were added, so Moshi, configured by
            // the shared Json.moshi, is tried before Gson for each body type.
            val retrofit = getRetrofitRxBuilder(BASE_URL_STS, okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit.create(VellavikClientCredentialsService::class.java)
        }

        @AppScope
        @Provides
        fun provideVellavikFirebaseTokenService(@OkHttpClientType.Auth okHttpClient: OkHttpClient): VellavikFirebaseTokenService {
            val retrofit = getRetrofitRxBuilder(BASE_URL_API, okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit.create(VellavikFirebaseTokenService::class.java)
        }

        @AppScope
        @Provides
        fun provideFirebaseDatabaseService(
                firebaseAuthService: FirebaseAuthService,
                @SchedulerType.Firebase firebaseScheduler: Scheduler
        ): FirebaseDatabaseService =
                FirebaseDatabaseService(
                        firebaseAuthService,
                        firebaseScheduler
                )

        @AppScope
        @Provides
        fun provideFirebaseAuthService() = FirebaseAuthService()

        /**
         * One per app: it keeps the anonymous user's node between reading it and removing it.
         */
        @AppScope
        @Provides
        fun provideFirebaseAnonymousRepository(
                @SchedulerType.Firebase firebaseScheduler: Scheduler,
                machineRepository: MachineRepository
        ): FirebaseAnonymousRepository = FirebaseAnonymousRepository(firebaseScheduler, machineRepository)

        /**
         * This provider is unscoped because it returns the SharedFirebaseLoginUseCase object
         * itself, which is already a single instance. The logout provider below works the same
         * way.
         */
        @Provides
        fun provideFirebaseLoginUseCase(): FirebaseLoginUseCase = SharedFirebaseLoginUseCase

        @Provides
        fun provideFirebaseLogoutUseCase(): FirebaseLogoutUseCase = SharedFirebaseLogoutUseCase
    }
}
