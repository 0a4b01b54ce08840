/*
 * Builds the assignments service from the auth state, God, a Retrofit API and a local store. The
 * store sits on the database qualified as assignments, and the API goes through the auth-qualified
 * HTTP client. Every provider here is app-scoped, so the service and its parts are created once
 * per component.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.assignments.AssignmentsService
import com.vellavik.apps.consumables.assignments.VellavikAssignmentsService
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorage
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorageImpl
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.common.di.AppScope
import com.vellavik.common.util.json.Json
import com.squareup.sqlbrite2.BriteDatabase
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class AssignmentsModule {

    companion object {

        @AppScope
        @Provides
        fun provideAssignmentsService(
            authStateService: AuthStateService,
            god: God,
            vellavikAssignmentsService: VellavikAssignmentsService,
            assignmentsStorage: AssignmentsStorage
        ): AssignmentsService = AssignmentsService(
            authStateService,
            god,
            vellavikAssignmentsService,
            assignmentsStorage
        )

        /**
         * The qualifier is part of the binding key, so this needs the BriteDatabase provided under
         * StorageModule.Database.Assignments, not an unqualified one.
         */
        @AppScope
        @Provides
        fun provideAssignmentsStorage(@StorageModule.Database.Assignments database: BriteDatabase): AssignmentsStorage =
            AssignmentsStorageImpl(database)

        /**
         * Uses the client returned by HostOverride.apply, the shared Json.moshi instance, and the
         * RxJava 2 adapter so the interface can return RxJava types. The base URL ends in a slash,
         * which Retrofit requires.
         */
        @AppScope
        @Provides
        fun provideVellavikAssignmentsService(@OkHttpClientType.Auth okHttpClient: OkHttpClient): VellavikAssignmentsService =
            Retrofit.Builder()
                .baseUrl("https://api.vendor.example/")
                .client(HostOverride.apply(okHttpClient))
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VellavikAssignmentsService::class.java)
    }
}
