/*
 * Builds the order API client and the OrderService on top of it, each once per AppScope component.
 * The Retrofit interface uses the order-qualified OkHttpClient, with Moshi converting bodies and
 * RxJava2 allowing reactive return types. That same instance then goes into OrderService together
 * with order preferences, auth state and God.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.order.VellavikOrderService
import com.vellavik.apps.consumables.order.OrderService
import com.vellavik.apps.consumables.preferences.OrderPreferences
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.common.di.AppScope
import com.vellavik.common.util.json.Json
import com.vellavik.apps.frameworks.services.network.HostOverride
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class OrderModule {

    @Module
    companion object {

        @AppScope
        @Provides
        fun provideVellavikOrderService(
            @OkHttpClientType.ForOrder okHttpClient: OkHttpClient
        ): VellavikOrderService {
            // The base URL must end in a slash because Retrofit rejects a base URL whose path does
            // not. Relative endpoint paths in VellavikOrderService resolve against it.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vendor.example/")
                .client(HostOverride.apply(okHttpClient))
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            // Retrofit builds the interface implementation at runtime. A method with an
            // unsupported return or body type fails only when it is first called, not here.
            return retrofit.create(VellavikOrderService::class.java)
        }

        /**
         * OrderService receives the Retrofit interface under the parameter name orderService, not
         * vellavikOrderService.
         */
        @AppScope
        @Provides
        fun provideOrderService(
            orderPreferences: OrderPreferences,
            authStateService: AuthStateService,
            god: God,
            vellavikOrderService: VellavikOrderService
        ): OrderService = OrderService(
            orderPreferences = orderPreferences,
            authStateService = authStateService,
            god = god,
            orderService = vellavikOrderService
        )
    }
}
