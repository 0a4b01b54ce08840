/*
 * Builds the machine side of the graph: the Retrofit VellavikMyMachinesService, MachineRepository
 * over the realtime database, BLE device access, and MyMachinesService. MyMachinesService combines
 * these with the PIM, dealer, auth and Firebase services and two schedulers. Every provider is
 * @AppScope, so FirebaseAnonymousRepository in FirebaseModule shares the one MachineRepository
 * built here. MyMachinesService likewise shares DealerService with the rest of the app.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.mymachines.BleDevices
import com.vellavik.apps.frameworks.services.mymachines.VellavikMyMachinesService
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.common.di.AppScope
import com.vellavik.common.di.SchedulerType
import com.vellavik.common.profile.machine.CommonMachineUseCase
import com.vellavik.common.util.json.Json

import dagger.Module
import com.vellavik.apps.frameworks.services.machine.FirebaseMapFlattener
import com.vellavik.apps.frameworks.services.machine.MachineRepository
import com.vellavik.firebase.machine.ValidMachineFilter
import com.vellavik.multiplatform.service.machine.SharedSynchronizeMachinesUseCase
import com.vellavik.multiplatform.service.machine.SynchronizeMachinesUseCase
import dagger.Provides

import io.reactivex.Scheduler

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class MyMachinesModule {
    companion object {

        @AppScope
        @Provides
        fun provideVellavikMyMachinesService(@OkHttpClientType.Auth okHttpClient: OkHttpClient): VellavikMyMachinesService {
            // Uses the same base URL, Auth client and Moshi-before-Gson converter order as
            // VellavikFirebaseTokenService, but a separate Retrofit instance.
            val retrofit = getRetrofitRxBuilder(BASE_URL_API, okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            // create() returns a proxy for the interface whose methods issue requests on the
            // network scheduler set by getRetrofitRxBuilder.
            return retrofit.create(VellavikMyMachinesService::class.java)
        }

        @AppScope
        @Provides
        fun provideMyMachinesService(vellavikMyMachinesService: VellavikMyMachinesService,
                                     machineUseCase: CommonMachineUseCase,
                                     pimService: PimService,
                                     authStateService: AuthStateService,
                                     dealerService: DealerService,
                                     firebaseAuthService: FirebaseAuthService,
                                     bleDevices: BleDevices,
                                     god: God,
                                     @SchedulerType.Firebase
                                     firebaseScheduler: Scheduler,
                                     @SchedulerType.Conversion
                                     conversionScheduler: Scheduler): MyMachinesService {
            // Arguments are passed in constructor order. firebaseScheduler and conversionScheduler
            // are both Scheduler, so swapping them would compile but move work onto the other
            // scheduler.
            return MyMachinesService(vellavikMyMachinesService, machineUseCase, pimService, authStateService, dealerService,
                    firebaseAuthService, bleDevices, god, firebaseScheduler, conversionScheduler)
        }

        @AppScope
        @Provides
        fun provideBleDevices() = BleDevices.create()

        /**
         * The user's machines in the realtime database, read on the Firebase scheduler.
         */
        @AppScope
        @Provides
        @JvmName("provideMachineRepository")
        internal fun provideMachineRepository(@SchedulerType.Firebase firebaseScheduler: Scheduler): MachineRepository =
            MachineRepository(FirebaseMapFlattener, firebaseScheduler, ValidMachineFilter.AnyMachine)

        @AppScope
        @Provides
        fun provideSynchronizeMachinesUseCase(): SynchronizeMachinesUseCase = SharedSynchronizeMachinesUseCase()
    }
}
