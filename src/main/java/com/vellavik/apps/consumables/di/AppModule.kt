/*
 * Supplies application-level basics: the Context, locale resources, URI parsing, secrets read from
 * a raw resource, payment, crash reporting, foreground checking and e-commerce objects. Context
 * resolves to the App, and the secrets object feeds the Stripe service, so these providers depend
 * on each other through the graph rather than through direct calls.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import android.content.res.Resources
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.common.util.AndroidUriParser
import com.vellavik.apps.frameworks.services.utils.Secrets
import com.vellavik.common.util.UriParser
import com.vellavik.common.app.ActivityLifecycleForegroundChecker
import com.vellavik.common.app.CustomTabsChecker
import com.vellavik.common.di.AppScope
import com.vellavik.common.ecommerce.service.DefaultStripeService
import com.vellavik.common.ecommerce.service.StripeService
import com.vellavik.common.util.resource.AndroidLocaleResources
import com.vellavik.common.util.resource.LocaleResources
import com.vellavik.common.util.resource.ResourcesChangeObserver
import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase
import com.vellavik.multiplatform.service.ecommerce.OrderEcommerceUseCase
import com.vellavik.multiplatform.utils.CrashlyticsRecorder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
abstract class AppModule {

    /**
     * Any request for Context gets the App itself, so app-scoped objects built from it hold the
     * application context rather than an activity.
     */
    @Binds
    abstract fun bindContext(app: App): Context

    companion object {

        @AppScope
        @Provides
        fun provideResourcesChangeObserver() = object : ResourcesChangeObserver {
            // Observable.never() emits nothing and never completes, so subscribers never see a
            // resources change.
            override fun observeResourceChanges(): Observable<Resources> = Observable.never()
        }

        @AppScope
        @Provides
        fun provideLocaleResources(
            context: Context,
            resourcesChangeObserver: ResourcesChangeObserver
        ): LocaleResources = AndroidLocaleResources(context.resources, resourcesChangeObserver)

        @AppScope
        @Provides
        fun provideUriParser(): UriParser = AndroidUriParser()

        @AppScope
        @Provides
        fun provideSecrets(context: Context): Secrets = Secrets.fromResource(context, R.raw.c2vjcmv0cw)

        /**
         * The Stripe service takes whatever Secrets.get returns for the key "stripe".
         */
        @AppScope
        @Provides
        fun provideStripeService(context: Context, secrets: Secrets): StripeService =
            DefaultStripeService(context, secrets.get("stripe"))

        /**
         * Non-fatal errors the shared code logs go to Crashlytics.
         */
        @AppScope
        @Provides
        fun provideCrashlyticsRecorder(): CrashlyticsRecorder = object : CrashlyticsRecorder {
            override fun recordException(throwable: Throwable) {
                // The Crashlytics instance is fetched on every call rather than captured when the
                // recorder is created.
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }

        /**
         * One checker for the app: App registers it for the activity callbacks and hands it to the
         * shared code.
         */
        @AppScope
        @Provides
        fun provideForegroundChecker(): ActivityLifecycleForegroundChecker =
            ActivityLifecycleForegroundChecker(CustomTabsChecker())

        @AppScope
        @Provides
        fun provideEcommerceUseCase(): EcommerceUseCase = OrderEcommerceUseCase()
    }
}
