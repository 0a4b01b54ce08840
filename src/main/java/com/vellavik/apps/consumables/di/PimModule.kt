/*
 * Supplies the PIM API client and PimService, each once per AppScope component. The Retrofit
 * interface is built on the PIM-qualified OkHttpClient and decodes responses through the Siren
 * converter. PimService receives that interface together with God and the same base URL string.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.common.di.AppScope
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
abstract class PimModule {

    @Module
    companion object {

        @AppScope
        @Provides
        fun provideVellavikPimService(@OkHttpClientType.ForPim okHttpClient: OkHttpClient): PimVellavikService {
            // PimService is given this same base URL literal below, so changing one without the
            // other leaves the two disagreeing.
            val retrofit = getRetrofitRxBuilder("https://api.vendor.example/pimservice/", okHttpClient)
                .addConverterFactory(SirenConverterFactory.create())
                .build()

            return retrofit.create(PimVellavikService::class.java)
        }

        @AppScope
        @Provides
        fun providePimService(
            vellavikPimService: PimVellavikService,
            authStateService: AuthStateService,
            god: God
        ): PimService = PimService(
            baseUrl = "https://api.vendor.example/pimservice/",
            vellavikPimService = vellavikPimService,
            god = god
        )
    }
}
