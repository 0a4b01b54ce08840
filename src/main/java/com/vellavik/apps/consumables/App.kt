/*
 * Starts the process and holds its services. onCreate first records the instance, brings up
 * Firebase and hands the context to the shared multiplatform layer. It then fills the @Inject
 * fields from the Hilt component, calls super, and wires those fields into the shared layer, the
 * lifecycle callbacks, push and payments. The component is built lazily through componentManager
 * from a class loaded by name. Injection, EntryPoints lookups and the static component() all read
 * that one graph.
 */
package com.vellavik.apps.consumables

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.vellavik.apps.consumables.config.OrderAppConfig
import com.vellavik.apps.consumables.di.AppComponent
import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.CrashTracker
import com.vellavik.apps.consumables.tracking.FirebaseAnalyticsTracker
import com.vellavik.common.analytics.FirebaseEventAnalytics
import com.vellavik.common.app.ActivityLifecycleForegroundChecker
import com.vellavik.common.app.SimpleActivityLifecycleCallbacks
import com.vellavik.common.app_update.InAppUpdateHandler
import com.vellavik.common.auth.LogoutUseCase
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.ecommerce.service.StripeService
import com.vellavik.common.util.resource.LocaleResources
import com.vellavik.multiplatform.VellavikMultiplatformApp
import com.vellavik.multiplatform.VellavikMultiplatformDependencies
import com.vellavik.multiplatform.context
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.utils.CrashlyticsRecorder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The application: holds the app's one object graph (the generated component of App_HiltComponents'
 * tree), injects itself from it, sets up the shared code, analytics, push and payments, and is the
 * screen name, locale resources and in-app update provider of the code that asks the application
 * context for them.
 */
class App : Application(), HasAndroidInjector, ScreenNameProvider, InAppUpdateHandler.Provider,
    LocaleResources.Provider, GeneratedComponentManagerHolder {

    @Inject
    lateinit var foregroundChecker: ActivityLifecycleForegroundChecker

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var pushNotificationController: PushNotificationController

    @Inject
    lateinit var crashTracker: CrashTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var stripeService: StripeService

    @Inject
    lateinit var appSettingsStorage: AppSettingsStorage

    @Inject
    lateinit var god: God

    @Inject
    lateinit var firebaseAnalytics: FirebaseEventAnalytics

    @Inject
    lateinit var firebaseAnalyticsTracker: AnalyticsTracker

    @Inject
    lateinit var biometricHandler: BiometricHandler

    @Inject
    lateinit var crashlyticsRecorder: CrashlyticsRecorder

    /**
     * The graph is built on first use, from the component the build's Dagger pass generates.
     */
    private val componentManager = ApplicationComponentManager(ComponentSupplier {
        // Reflection resolves the supplier class when the graph is first requested, so a lookup
        // failure (ClassNotFoundException or NoSuchMethodException) surfaces at run time, not at
        // build time; this App is passed as the Context argument.
        val supplier = Class.forName("com.vellavik.apps.consumables.App_ComponentSupplier")
            .getConstructor(Context::class.java)
            .newInstance(this) as ComponentSupplier
        supplier.get()
    })

    /**
     * Starts empty and then holds the simple class name of the last resumed activity, for example
     * "LocalizationActivity". Pausing doesn't clear it, so it keeps the last value, and only this
     * class can write it.
     */
    override var currentScreenName: String = ""
        private set

    /**
     * Resolved afresh from the graph through EntryPoints on every read instead of being cached.
     */
    override val localeResources: LocaleResources
        get() = EntryPoints.get(this, AppEntryPoint::class.java).localeResources()

    /**
     * Created on first read and shared from then on, so listeners added through it stay registered
     * across screens.
     */
    override val inAppUpdateHandler: InAppUpdateHandler by lazy { StoreInAppUpdateHandler() }

    override fun componentManager(): ApplicationComponentManager = componentManager

    /**
     * Delegates to the lazily built component, so the first caller, normally the injection in
     * onCreate, pays for building the graph.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Activities and fragments that use dagger.android injection are dispatched through this
     * injected injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        // Set before anything else, so code reached during injection or the initializers below can
        // already call getInstance or component().
        instance = this
        // Firebase's project settings come from the app's resources (values/firebase_start.xml).
        FirebaseApp.initializeApp(this)
        // The shared code's storage reads the application context as soon as the graph creates it.
        VellavikMultiplatformApp.Initializer().context = this
        (generatedComponent() as App_GeneratedInjector).injectApp(this)
        // The fields are injected just above, before super.onCreate and before any of them is read
        // below; a lateinit field the graph left unset would throw on first read.
        super.onCreate()

        // The shared layer gets its collaborators from here: App itself as screen name provider,
        // biometricHandler and foregroundChecker from the graph, and AnyMachine as machine filter.
        VellavikMultiplatformApp.initialize {
            dependencies = VellavikMultiplatformDependencies(
                appConfig = OrderAppConfig(),
                screenNameProvider = this@App,
                validMachineFilterExternal = VellavikMultiplatformDependencies.ValidMachineFilterExternal.AnyMachine,
                biometricsStateChecker = biometricHandler,
                foregroundChecker = foregroundChecker
            )
            firebaseOptions = VellavikMultiplatformApp.FirebaseInitializationOptionsExternal()
            // enableLogger takes a pair: the flag true, together with crashlyticsRecorder.
            enableLogger = true to crashlyticsRecorder
        }
        EventLogger.addAnalytics(firebaseAnalytics)

        // The foreground checker given to the shared layer above learns of activities only through
        // this registration.
        registerActivityLifecycleCallbacks(foregroundChecker)
        // Two screen listeners can be active: one from firebaseAnalytics and a second from
        // analyticsTracker, which applies only when it is a FirebaseAnalyticsTracker; otherwise
        // the safe cast yields null and nothing is registered.
        registerActivityLifecycleCallbacks(firebaseAnalytics.createScreenLifecycleListener())
        (analyticsTracker as? FirebaseAnalyticsTracker)
            ?.let { registerActivityLifecycleCallbacks(it.createScreenLifecycleListener()) }
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Stores only the simple name, so two classes with the same name in different
                // packages report the same screen.
                currentScreenName = activity.javaClass.simpleName
            }
        })

        // Push and payment setup run last, once injection and the shared layer are ready.
        pushNotificationController.initialize()
        stripeService.initialize()
    }

    /**
     * What the application itself reads from the graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppEntryPoint {
        /**
         * Read by the localeResources property on every access.
         */
        fun localeResources(): LocaleResources
        /**
         * Looked up by ObserveAuthStateActivity on each call to logoutUserWithoutException.
         */
        fun logoutUseCase(): LogoutUseCase
    }

    /**
     * component() casts the graph to AppComponent. COAGlideModule, TiBaseActivity and
     * TiBaseFragment rely on that cast, which throws ClassCastException if the graph doesn't
     * implement AppComponent.
     */
    companion object {

        /**
         * Set at the start of onCreate; before that, getInstance and component() throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): Application = instance

        /**
         * The app's graph, for the screens that look their services up instead of being injected.
         */
        @JvmStatic
        fun component(): AppComponent = instance.generatedComponent() as AppComponent
    }
}
