/*
 * Supplies the graph's Rx schedulers, each under its SchedulerType qualifier. All except the scan
 * scheduler are in app scope, so every consumer shares one reference.
 */
package com.vellavik.common.di.modules

import com.vellavik.common.di.AppScope
import com.vellavik.common.di.SchedulerType
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers of the graph, one per kind of work: blocking io, the Android main thread,
 * computation, converting results, Firebase callbacks and Bluetooth scanning.
 */
@Module
abstract class SchedulerModule {

    companion object {

        /**
         * Io work runs on the growing cached-thread pool meant for blocking calls.
         */
        @AppScope
        @Provides
        @SchedulerType.Io
        fun provideIoScheduler(): Scheduler = Schedulers.io()

        @AppScope
        @Provides
        @SchedulerType.Main
        fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

        @AppScope
        @Provides
        @SchedulerType.Computation
        fun provideComputationScheduler(): Scheduler = Schedulers.computation()

        /**
         * Conversion work runs on the same computation pool as Computation.
         */
        @AppScope
        @Provides
        @SchedulerType.Conversion
        fun provideConversionScheduler(): Scheduler = Schedulers.computation()

        /**
         * One thread, so database callbacks are handled in the order they arrive.
         */
        @AppScope
        @Provides
        @SchedulerType.Firebase
        fun provideFirebaseScheduler(): Scheduler = Schedulers.single()

        /**
         * Unscoped and unqualified, this is the binding any plain Scheduler injection receives,
         * and it hands out the io pool.
         */
        @Provides
        fun provideBluetoothScanScheduler(): Scheduler = Schedulers.io()
    }
}
