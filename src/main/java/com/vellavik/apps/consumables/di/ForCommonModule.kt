package com.vellavik.apps.consumables.di

import android.content.Context
import android.content.Intent

import com.vellavik.apps.consumables.login.LoginActivity
import com.vellavik.apps.consumables.login.completion.LoginCompletionActivity
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.common.app.AppConfigProvider
import com.vellavik.common.auth.forgot.ResetPasswordCompletionIntentProvider
import com.vellavik.common.auth.login.LoginCompletionIntentProvider
import com.vellavik.common.di.AppScope
import com.vellavik.common.di.CommonModule

import dagger.Module
import dagger.Provides

/**
 * Includes the common module and its asset module, so their bindings must not be provided again
 * here.
 */
@Module(includes = [CommonModule::class, AssetForCommonModule::class])
abstract class ForCommonModule {
    companion object {

        /**
         * App-level config comes from OrderAppConfigProvider, built from auth preferences and God.
         */
        @AppScope
        @Provides
        @JvmStatic
        fun provideAppConfigProvider(
                authPreferences: AuthPreferences,
                god: God): AppConfigProvider {
            return OrderAppConfigProvider(authPreferences, god)
        }

        /**
         * The intent is created on each call, from the context given to the provider.
         */
        @AppScope
        @Provides
        @JvmStatic
        fun provideLoginCompletionListener(context: Context) = object : LoginCompletionIntentProvider {
            override fun getCompletionIntent(): Intent {
                return LoginCompletionActivity.createIntent(context)
            }
        }

        /**
         * The two boolean flags passed to LoginActivity are fixed here for the reset-password
         * completion path.
         */
        @AppScope
        @Provides
        @JvmStatic
        fun provideResetPasswordCompletionIntentProvider(context: Context) = object : ResetPasswordCompletionIntentProvider {
            override fun getCompletionIntent(): Intent {
                return LoginActivity.newInstance(context, true, false)
            }
        }
    }
}
