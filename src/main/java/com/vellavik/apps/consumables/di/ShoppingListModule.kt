/*
 * Assembles the shopping list feature from a remote API client, local SQL storage and PimService,
 * each once per AppScope component. The Retrofit interface uses the Auth-qualified OkHttpClient,
 * and storage wraps the shopping-list BriteDatabase declared in StorageModule. ShoppingListService
 * receives auth state, PimService, both of these and the io scheduler.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.shoppinglist.VellavikShoppingListService
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorage
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.common.di.AppScope
import com.vellavik.common.util.json.Json
import com.squareup.sqlbrite2.BriteDatabase
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class ShoppingListModule {

    @Module
    companion object {

        @AppScope
        @Provides
        fun provideVellavikShoppingListService(@OkHttpClientType.Auth okHttpClient: OkHttpClient): VellavikShoppingListService {
            // Retrofit requires the base URL to end in a slash. Moshi from the shared Json object
            // converts bodies, and RxJava2 lets interface methods return reactive types.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.vendor.example/")
                .client(HostOverride.apply(okHttpClient))
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(VellavikShoppingListService::class.java)
        }

        @AppScope
        @Provides
        fun provideShoppingListStorage(
            @StorageModule.Database.ShoppingList database: BriteDatabase
        ): ShoppingListStorage = ShoppingListStorageImpl(database)

        /**
         * The arguments are passed by position, so their order has to follow the
         * ShoppingListService constructor.
         */
        @AppScope
        @Provides
        fun provideShoppingListService(
            authStateService: AuthStateService,
            pimService: PimService,
            vellavikShoppingListService: VellavikShoppingListService,
            shoppingListStorage: ShoppingListStorage
        ): ShoppingListService = ShoppingListService(
            authStateService,
            pimService,
            vellavikShoppingListService,
            shoppingListStorage,
            Schedulers.io()
        )
    }
}
