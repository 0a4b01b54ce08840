/*
 * Builds the older user-data services by calling the app's DI module functions directly. They
 * share the fixture's authenticated OkHttp client, its auth state service and its God. Every
 * scheduler argument is Schedulers.trampoline(), so their Rx work runs on the subscribing thread.
 * The dealer service is built before the machines service, which takes it as a dependency. One
 * order-app Retrofit supplies both the dealer API and the common machine API.
 */
package com.vellavik.apps.frameworks.services

import android.content.Context
import com.squareup.sqlbrite2.SqlBrite
import com.vellavik.apps.consumables.di.MyMachinesModule
import com.vellavik.apps.consumables.di.MyProductsModule
import com.vellavik.apps.consumables.di.ShoppingListModule
import com.vellavik.apps.consumables.di.getRetrofitRxBuilder
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import com.vellavik.apps.consumables.preferences.DealerPreferencesImpl
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.services.pim.PimVellavikService
import com.vellavik.apps.consumables.services.siren.SirenConverterFactory
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListSQLiteHelper
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorageImpl
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.dealers.VellavikDealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.common.profile.machine.CommonMachineUseCase
import com.vellavik.common.util.json.Json
import com.vellavik.common.util.network.CommonApi
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The older services whose user data a login prepares (machines, products, shopping list,
 * profile, dealers), built as the app's modules build them over the fixture's stand-in.
 */
class LegacyAppServices(context: Context, fixture: LegacyServerFixture) {
    private val trampoline = Schedulers.trampoline()
    /**
     * The order-app Retrofit sends every call through the fixture's client, with its access token
     * and API key, and parses with the app's shared Moshi.
     */
    private val orderApp = getRetrofitRxBuilder("https://api.vendor.example/orderapp/api/", fixture.authClient)
        .addConverterFactory(MoshiConverterFactory.create(Json.moshi)).build()
    /**
     * Product information responses are parsed by the Siren converter, and this one PIM instance
     * is shared by the machines and shopping list services.
     */
    private val pim = PimService(
        "https://api.vendor.example/pimservice/",
        getRetrofitRxBuilder("https://api.vendor.example/pimservice/", fixture.authClient)
            .addConverterFactory(SirenConverterFactory.create()).build().create(PimVellavikService::class.java)
    )
    /**
     * One Firebase auth service is shared by the dealer and machines services.
     */
    val firebaseAuth = FirebaseAuthService()
    /**
     * Dealers are filtered by country through the saved dealer preferences and the shared settings
     * storage.
     */
    val dealers = DealerService(
        DealerFilterByCountryUseCase(DealerPreferencesImpl(context), SharedAppSettingsStorage),
        fixture.authStateService, orderApp.create(VellavikDealerService::class.java), firebaseAuth, trampoline, trampoline
    )
    /**
     * Machines combine their own API, the common machine API, PIM, dealers and the BLE devices
     * from the module with the fixture's God.
     */
    val myMachines = MyMachinesModule.provideMyMachinesService(
        MyMachinesModule.provideVellavikMyMachinesService(fixture.authClient),
        CommonMachineUseCase(orderApp.create(CommonApi::class.java)), pim, fixture.authStateService, dealers,
        firebaseAuth, MyMachinesModule.provideBleDevices(), fixture.god, trampoline, trampoline
    )
    /**
     * EAN lookups use a plain OkHttpClient, without the fixture's token and API key.
     */
    val myProducts = MyProductsModule.provideMyProductsService(
        MyProductsModule.provideEanSearchService(OkHttpClient()), fixture.god, trampoline, trampoline
    )
    /**
     * The shopping list client is passed through HostOverride.apply. Its storage is a SQLite
     * database on the given context, so saved lists persist beyond a single call.
     */
    val shoppingList = ShoppingListModule.provideShoppingListService(
        fixture.authStateService, pim,
        ShoppingListModule.provideVellavikShoppingListService(HostOverride.apply(fixture.authClient)),
        ShoppingListStorageImpl(SqlBrite.Builder().build().wrapDatabaseHelper(ShoppingListSQLiteHelper(context), trampoline))
    )
    /**
     * The profile service needs only the analysis preferences and the schedulers.
     */
    val profile = ProfileService(AnalysisPreferences(context), trampoline, trampoline)
}
