/*
 * Binds each preferences type the app injects to a concrete object, one instance per AppScope
 * component. Six of the seven are built from the Context found in the graph. Where an interface is
 * requested (AuthPreferences, DealerPreferences, DataProtectionPreferences, OrderPreferences), the
 * matching Impl class is returned, while AnalysisPreferences and OnboardingPreferences are built
 * directly.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import com.vellavik.apps.consumables.preferences.AnalysisPreferences
import com.vellavik.apps.consumables.preferences.AuthPreferencesImpl
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences
import com.vellavik.apps.consumables.preferences.DataProtectionPreferencesImpl
import com.vellavik.apps.consumables.preferences.DealerPreferencesImpl
import com.vellavik.apps.consumables.preferences.OnboardingPreferences
import com.vellavik.apps.consumables.preferences.OrderPreferences
import com.vellavik.apps.consumables.preferences.OrderPreferencesImpl
import com.vellavik.apps.consumables.preferences.ProcessLifeTimePreferences
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.dealers.DealerPreferences
import com.vellavik.common.di.AppScope
import dagger.Module
import dagger.Provides

@Module
class PreferencesModule {

    /**
     * The providers sit on the companion object, so Dagger calls them without creating a
     * PreferencesModule instance.
     */
    @Module
    companion object {

        /**
         * Being internal, these providers are visible only within this Kotlin module, where the
         * Dagger-generated code that calls them also lives.
         */
        @AppScope
        @Provides
        internal fun provideAuthPreferences(context: Context): AuthPreferences = AuthPreferencesImpl(context)

        @AppScope
        @Provides
        internal fun provideDealerPreferences(context: Context): DealerPreferences = DealerPreferencesImpl(context)

        @AppScope
        @Provides
        internal fun provideAnalysisPreferences(context: Context): AnalysisPreferences = AnalysisPreferences(context)

        @AppScope
        @Provides
        internal fun provideDataProtectionPreferences(context: Context): DataProtectionPreferences = DataProtectionPreferencesImpl(context)

        @AppScope
        @Provides
        internal fun provideOnboardingPreferences(context: Context): OnboardingPreferences = OnboardingPreferences(context)

        @AppScope
        @Provides
        internal fun provideOrderPreferences(context: Context): OrderPreferences = OrderPreferencesImpl(context)

        /**
         * This one is built without arguments, and AppScope makes the graph hand out this single
         * instance for the life of the component.
         */
        @AppScope
        @Provides
        internal fun provideProcessLifetimePreferences(context: Context): ProcessLifeTimePreferences = ProcessLifeTimePreferences()
    }
}
