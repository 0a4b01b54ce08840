/*
 * Supplies the bindings that CommonModule and AssetForCommonModule need from this app. These are
 * the app config, the allowed regions, the intents to open when login, password reset, guest login
 * or checkout finish, and the common network and auth use cases. The completion providers are
 * anonymous objects that capture the injected Context, so the common screens can lead into this
 * app's activities without referring to them directly. Every @Provides method here is @AppScope;
 * the single @Binds method stays abstract on the class, while the @Provides methods live in the
 * companion object.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import android.content.Intent

import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.login.LoginActivity
import com.vellavik.apps.consumables.login.guest.GuestLoginCompletionActivity
import com.vellavik.apps.consumables.login.completion.LoginCompletionActivity
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.network.LegacyRefreshApi
import com.vellavik.common.app.AppConfigProvider
import com.vellavik.common.auth.login.GuestLoginCompletionIntentProvider
import com.vellavik.common.ecommerce.CheckoutCompletionIntentProvider
import com.vellavik.common.ecommerce.service.DefaultPlacesUseCase
import com.vellavik.common.ecommerce.service.PlacesUseCase
import com.vellavik.apps.frameworks.services.utils.Secrets
import com.vellavik.multiplatform.service.dealer.ProvideDealerUseCase
import com.vellavik.multiplatform.service.dealer.SharedProvideDealerUseCase
import com.vellavik.multiplatform.service.review.InAppReviewUseCase
import com.vellavik.multiplatform.service.review.SharedInAppReviewUseCase
import com.vellavik.multiplatform.service.review.conditions.InAppReviewCondition
import com.vellavik.common.auth.forgot.ResetPasswordCompletionIntentProvider
import com.vellavik.common.auth.login.LoginCompletionIntentProvider
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.di.AppScope
import com.vellavik.common.util.network.CommonApi
import com.vellavik.common.util.storage.PreferenceManager
import com.vellavik.apps.frameworks.services.network.NetworkType
import com.vellavik.common.di.CommonModule

import com.vellavik.apps.consumables.config.OrderAppAllowedRegionProvider
import com.vellavik.common.region.AllowedRegionProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [CommonModule::class, AssetForCommonModule::class])
abstract class ForCommonModule {

    /** The regions this app offers (RegionListUseCase). */
    @Binds
    abstract fun bindAllowedRegionProvider(provider: OrderAppAllowedRegionProvider): AllowedRegionProvider

    companion object {

        @AppScope
        @Provides
        fun provideAppConfigProvider(
                authPreferences: AuthPreferences,
                god: God): AppConfigProvider {
            return OrderAppConfigProvider(authPreferences, god)
        }

        @AppScope
        @Provides
        fun provideLoginCompletionListener(context: Context) = object : LoginCompletionIntentProvider {
            // This is a getter, not a stored value, so each read builds a fresh Intent for
            // LoginCompletionActivity.
            override val completionIntent: Intent
                get() = LoginCompletionActivity.createIntent(context)
        }

        @AppScope
        @Provides
        fun provideResetPasswordCompletionIntentProvider(context: Context) = object : ResetPasswordCompletionIntentProvider {
            override fun getCompletionIntent(): Intent {
                // A new LoginActivity intent is built on each call, always with the fixed
                // arguments true and false.
                return LoginActivity.newInstance(context, true, false)
            }
        }

        /**
         * After a checkout the user returns to the home screen.
         */
        @AppScope
        @Provides
        fun provideCheckoutCompletionListener(context: Context) = object : CheckoutCompletionIntentProvider {
            override fun getCompletionIntent(openWelcome: Boolean): Intent = HomeActivity.newInstance(context)
        }

        @AppScope
        @Provides
        fun provideGuestLoginCompletionProvider(context: Context) = object : GuestLoginCompletionIntentProvider {
            // Follows the same pattern as the login provider: the getter builds a new
            // GuestLoginCompletionActivity intent on every read.
            override val completionIntent: Intent
                get() = GuestLoginCompletionActivity.createIntent(context)
        }

        @AppScope
        @Provides
        fun provideInAppReviewUseCase(): InAppReviewUseCase = SharedInAppReviewUseCase(InAppReviewCondition.OrderApp.all())

        @AppScope
        @Provides
        fun providePlacesUseCase(context: Context, secrets: Secrets): PlacesUseCase =
            DefaultPlacesUseCase(context, secrets.get("google_places"))

        @AppScope
        @Provides
        fun provideProvideDealerUseCase(): ProvideDealerUseCase = SharedProvideDealerUseCase()

        @AppScope
        @Provides
        fun provideRefreshApi(retrofit: Retrofit): LegacyRefreshApi = retrofit.create(LegacyRefreshApi::class.java)

        @AppScope
        @Provides
        fun provideCommonApi(@NetworkType.Authenticated retrofit: Retrofit): CommonApi =
            retrofit.create(CommonApi::class.java)

        @AppScope
        @Provides
        fun provideCommonAuthUseCase(commonApi: CommonApi, preferenceManager: PreferenceManager): CommonAuthUseCase =
            CommonAuthUseCase(commonApi, preferenceManager)
    }
}
