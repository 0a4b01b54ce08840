/*
 * Creates the push notification controllers and the credential map they need, each once per
 * AppScope component. The credentials are parsed from a bundled raw JSON resource into a map keyed
 * by string. That map, the shared click controller, the account service, the auth and profile use
 * cases and God all feed into PushNotificationController, which is given the io scheduler for its
 * work.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.notifications.PushNotificationClickController
import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.notifications.ZenvotoCredentials
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.di.AppScope
import com.vellavik.common.extension.openRawResourceAsString
import com.vellavik.common.profile.CommonProfileUseCase
import com.vellavik.common.util.json.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers

/**
 * Wires push notification handling, including the Zenvoto credentials read from a bundled raw
 * resource.
 */
@Module
abstract class PushNotificationsModule {

    @Module
    companion object {

        @AppScope
        @Provides
        fun providePushNotificationClickController(): PushNotificationClickController = PushNotificationClickController()

        /**
         * Both controllers are app-scoped, so the click controller passed here is the same
         * instance every other injection site receives.
         */
        @AppScope
        @Provides
        fun providePushNotificationController(
            vellavikAccountService: VellavikAccountService,
            zenvotoCredentialsMap: Map<String, ZenvotoCredentials>,
            god: God,
            profileUseCase: CommonProfileUseCase,
            authUseCase: CommonAuthUseCase,
            pushNotificationClickController: PushNotificationClickController
        ): PushNotificationController = PushNotificationController(
            application = App.getInstance(),
            vellavikAccountService = vellavikAccountService,
            profileUseCase = profileUseCase,
            authUseCase = authUseCase,
            zenvotoCredentialsMap = zenvotoCredentialsMap,
            god = god,
            pushNotificationClickController = pushNotificationClickController,
            scheduler = Schedulers.io()
        )

        /**
         * Parsing happens on the first request for this map. A JSON null makes fromJson return
         * null, which becomes a JsonDataException, while broken JSON raises Moshi's own
         * exceptions. Either way, the injection that asked for the map fails at that point.
         */
        @AppScope
        @Provides
        fun provideZenvotoCredentials(context: Context): Map<String, ZenvotoCredentials> {
            // The whole resource is read into one string before parsing.
            val credentialsJson = context.openRawResourceAsString(R.raw.zenvoto_app_credentials)

            // A parameterized type is required because Map<String, ZenvotoCredentials> loses its
            // generic arguments at runtime.
            return Json.moshi
                .adapter<Map<String, ZenvotoCredentials>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        ZenvotoCredentials::class.java
                    )
                )
                .fromJson(credentialsJson) ?: throw JsonDataException("Malformed Zenvoto credentials")
        }
    }
}
