/*
 * Provides the product features: MyProductsService and the EanSearchService it depends on, which
 * calls an external EAN lookup API. Both are app-scoped.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.myproducts.MyProductsService
import com.vellavik.apps.consumables.myproducts.eansearch.EanSearchService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.common.di.AppScope
import com.vellavik.common.di.SchedulerType
import com.vellavik.common.util.json.Json

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class MyProductsModule {
    companion object {

        @AppScope
        @Provides
        fun provideMyProductsService(eanSearchService: EanSearchService,
                                     god: God,
                                     @SchedulerType.Firebase
                                     firebaseScheduler: Scheduler,
                                     @SchedulerType.Conversion
                                     conversionScheduler: Scheduler): MyProductsService {
            // The first scheduler is RxJava's Schedulers.io(), taken directly rather than
            // injected. It is followed by the Firebase and Conversion schedulers, in that order.
            return MyProductsService(eanSearchService, god, Schedulers.io(), firebaseScheduler, conversionScheduler)
        }

        @AppScope
        @Provides
        fun provideEanSearchService(@OkHttpClientType.Plain okHttpClient: OkHttpClient): EanSearchService {
            // Uses the Plain OkHttpClient rather than the Auth or BasicAuth ones used by the other
            // Retrofit services.
            val retrofit = getRetrofitRxBuilder("https://api.ean-search.org", okHttpClient)
                    .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

            return retrofit.create(EanSearchService::class.java)
        }
    }
}
