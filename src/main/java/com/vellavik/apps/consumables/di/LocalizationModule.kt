/*
 * Registers one app-scoped HtmlResources, built by HtmlResources.create(), for injection.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.localization.HtmlResources
import com.vellavik.common.di.AppScope

import dagger.Module
import dagger.Provides

@Module
abstract class LocalizationModule {
    companion object {
        @AppScope
        @Provides
        fun provideHtmlResources() = HtmlResources.create()
    }
}
