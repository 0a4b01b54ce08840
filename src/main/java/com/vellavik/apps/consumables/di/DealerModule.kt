/*
 * Wires the dealer features into the Dagger graph: three dealer filters built on
 * DealerPreferences, a Retrofit-backed VellavikDealerService, a Places lookup, and DealerService.
 * DealerService combines the country filter, auth state, the remote dealer API and Firebase auth
 * with two schedulers. Every provider is @AppScope, so each object is built once per component and
 * the same instance reaches every consumer, including MyMachinesService, which takes
 * DealerService. The providers sit in the companion object because Dagger reads @Provides methods
 * from there on an abstract module.
 */
package com.vellavik.apps.consumables.di

import android.content.Context

import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.consumables.utils.location.GooglePlacesService
import com.vellavik.apps.consumables.utils.location.PlacesService
import com.vellavik.apps.frameworks.services.dealers.DealerPreferences
import com.vellavik.apps.frameworks.services.utils.Secrets
import com.vellavik.common.di.AppScope
import com.vellavik.apps.frameworks.services.network.NetworkType
import com.vellavik.common.di.SchedulerType
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.services.dealers.DealerFilterByBranchesUseCase
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase
import com.vellavik.services.dealers.DealerFilterByServicesUseCase

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import retrofit2.Retrofit

@Module
abstract class DealerModule {
    companion object {

        @AppScope
        @Provides
        fun provideDealerLocalisation() = DealerLocalisation()

        @AppScope
        @Provides
        fun provideDealerByBranchesFilter(dealerPreferences: DealerPreferences) =
                DealerFilterByBranchesUseCase(dealerPreferences)

        @AppScope
        @Provides
        fun provideDealerByServicesFilter(dealerPreferences: DealerPreferences) =
                DealerFilterByServicesUseCase(dealerPreferences)

        /**
         * The country filter also takes the app settings (the user's country), unlike the branch
         * and service filters, which only read dealer preferences.
         */
        @AppScope
        @Provides
        fun provideDealerByCountryFilter(dealerPreferences: DealerPreferences, appSettingsStorage: AppSettingsStorage) =
                DealerFilterByCountryUseCase(dealerPreferences, appSettingsStorage)

        /**
         * Of the three filters, only the country filter is passed into DealerService. The Firebase
         * and Conversion qualifiers are needed because there are two Scheduler bindings, and
         * Dagger could not tell them apart without them. Both arguments have the same type, so
         * swapping them would still compile while running work on the other scheduler.
         */
        @AppScope
        @Provides
        fun provideDealerService(dealerFilterByCountry: DealerFilterByCountryUseCase,
                                 authStateService: AuthStateService,
                                 vellavikDealerService: VellavikDealerService,
                                 firebaseAuthService: FirebaseAuthService,
                                 @SchedulerType.Firebase firebaseScheduler: Scheduler,
                                 @SchedulerType.Conversion conversionScheduler: Scheduler) = DealerService(
                dealerFilterByCountry,
                authStateService,
                vellavikDealerService,
                firebaseAuthService,
                firebaseScheduler,
                conversionScheduler
        )

        @AppScope
        @Provides
        fun provideVellavikDealerService(@NetworkType.Authenticated retrofit: Retrofit): VellavikDealerService =
                retrofit.create(VellavikDealerService::class.java)

        @AppScope
        @Provides
        fun providePlacesService(context: Context, secrets: Secrets): PlacesService =
                GooglePlacesService(context, secrets.get("google_places"))
    }
}
