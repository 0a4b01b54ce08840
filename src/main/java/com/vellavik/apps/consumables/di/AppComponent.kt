/*
 * Defines the application-wide Dagger graph: the listed modules supply the bindings, the factory
 * builds the graph from the App instance, and the App is then injected through the AndroidInjector
 * contract. Bindings marked @AppScope are created once per component, so every consumer reading
 * them through this interface shares the same instances. The read-only properties let code that
 * isn't injected pull those shared objects straight from the component. Each of them needs a
 * binding in one of the listed modules, or the graph fails to compile.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.COAGlideModule
import com.vellavik.apps.consumables.assignments.AssignmentsService
import com.vellavik.apps.consumables.localization.HtmlResources
import com.vellavik.apps.consumables.myproducts.MyProductsService
import com.vellavik.apps.consumables.notifications.PushNotificationClickController
import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.consumables.order.OrderService
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences
import com.vellavik.apps.consumables.preferences.OnboardingPreferences
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService
import com.vellavik.apps.frameworks.services.authentication.ActivityAuthServiceProvider
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService
import com.vellavik.apps.consumables.services.pim.PimService
import com.vellavik.apps.consumables.utils.location.PlacesService
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.services.UrlService
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.CrashTracker
import com.vellavik.common.app_update.AppUpdateUseCase
import com.vellavik.common.auth.AuthTokenUseCase
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.di.AppScope
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.util.web_page.CommonWebPageUseCase
import com.vellavik.services.dealers.DealerFilterByBranchesUseCase
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase
import com.vellavik.services.dealers.DealerFilterByServicesUseCase
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * Module order has no effect on the graph, and a type bound in two of these modules is a
 * compile-time duplicate error. AndroidSupportInjectionModule supplies the injector maps that the
 * ActivitiesModule subcomponents are registered in.
 */
@AppScope
@Component(
        modules = [
            ForCommonModule::class,
            AndroidSupportInjectionModule::class,

            AppModule::class,
            PreferencesModule::class,
            AuthModule::class,
            NetworkModule::class,
            PimModule::class,
            MyMachinesModule::class,
            MyProductsModule::class,
            LocalizationModule::class,
            AssignmentsModule::class,
            DealerModule::class,
            ShoppingListModule::class,
            TrackingModule::class,
            OrderModule::class,
            PushNotificationsModule::class,
            FirebaseModule::class,
            ActivitiesModule::class,
            StorageModule::class
        ]
)
interface AppComponent : AndroidInjector<App> {

    fun inject(glide: COAGlideModule)

    val appUpdateUseCase: AppUpdateUseCase
    val authPreferences: AuthPreferences
    val dataProtectionPreferences: DataProtectionPreferences
    val onboardingPreferences: OnboardingPreferences
    val processLifetimePreferences: ProcessLifeTimePreferences
    val analysisPreferences: AnalysisPreferences
    val placesService: PlacesService
    val profileService: ProfileService
    val connectivityStatusProvider: RxConnectivityStatusProvider
    val crashTracker: CrashTracker
    val analyticsTracker: AnalyticsTracker
    val firebaseDatabaseService: FirebaseDatabaseService
    val firebaseAuthService: FirebaseAuthService
    val authStateService: AuthStateService
    val activityAuthServiceProvider: ActivityAuthServiceProvider
    val god: God
    val webPageUseCase: CommonWebPageUseCase
    val urlService: UrlService

    val pimService: PimService
    val myMachinesService: MyMachinesService
    val myProductsService: MyProductsService
    val orderService: OrderService
    val shoppingListService: ShoppingListService
    val htmlResources: HtmlResources
    val dealerService: DealerService
    /**
     * These three filter use cases come from different packages, so each property resolves by its
     * exact imported type and must match a binding of that class.
     */
    val dealerByCountryFilter: DealerFilterByCountryUseCase
    val dealerByServicesFilter: DealerFilterByServicesUseCase
    val dealerByBranchesFilter: DealerFilterByBranchesUseCase
    val assignmentsService: AssignmentsService
    val dealerLocatisation: DealerLocalisation
    val authTokenUseCase: AuthTokenUseCase
    val commonAuthUseCase: CommonAuthUseCase
    val commonStrings: CommonStrings

    val pushNotificationController: PushNotificationController
    /**
     * The property name is free; only the declared type PushNotificationClickController picks the
     * binding.
     */
    val pushNotificationBrowserController: PushNotificationClickController

    /**
     * The inherited create(app) takes the App as a bound instance, which is what lets AppModule
     * bind App as Context.
     */
    @Component.Factory
    interface Factory : AndroidInjector.Factory<App>
}
