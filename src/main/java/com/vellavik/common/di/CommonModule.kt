/*
 * Binds the common interfaces to their implementations and pulls in the scheduler bindings. None
 * of the providers is scoped. The ones returning a Shared object hand back the same instance on
 * every call, while the ones that construct build a new instance for each injection. The
 * placeholder view model entry exists because Dagger rejects an injected map that has no
 * contributions and no declaration.
 */
package com.vellavik.common.di

import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.di.modules.SchedulerModule
import com.vellavik.common.ecommerce.service.DefaultPhoneNumberValidationUseCase
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase
import com.vellavik.common.util.AndroidUriParser
import com.vellavik.common.util.UriParser
import com.vellavik.multiplatform.service.catalog.CatalogUseCase
import com.vellavik.multiplatform.service.catalog.SharedCatalogUseCase
import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase
import com.vellavik.multiplatform.service.ecommerce.SharedEcommerceSessionIdStorage
import com.vellavik.multiplatform.service.ecommerce.SharedNewsLetterUseCase
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.address.SharedShippingAddressUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.SharedCartUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.SharedShoppingListUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * The common code's bindings: the shared multiplatform services (one process-wide instance each,
 * so the Compose screens and the app's screens see the same settings, cart and catalog) and the
 * schedulers.
 */
@Module(includes = [SchedulerModule::class])
abstract class CommonModule {

    /**
     * The providers live in the companion, so they are called statically and the abstract module
     * is never instantiated.
     */
    companion object {

        @Provides
        fun provideAppSettingsStorage(): AppSettingsStorage = SharedAppSettingsStorage

        @Provides
        fun provideCartUseCase(): CartUseCase = SharedCartUseCase

        @Provides
        fun provideCatalogUseCase(): CatalogUseCase = SharedCatalogUseCase

        @Provides
        fun provideEcommerceIdStorage(): EcommerceSessionIdStorage = SharedEcommerceSessionIdStorage

        /**
         * A new use case is constructed per call, so each injection site gets its own newsletter
         * use case, unlike the shared objects around it.
         */
        @Provides
        fun provideNewsletterUseCase(): NewsletterUseCase = SharedNewsLetterUseCase()

        @Provides
        fun providePhoneNumberValidationUseCase(): PhoneNumberValidationUseCase = DefaultPhoneNumberValidationUseCase()

        @Provides
        fun provideShippingAddressUseCase(): ShippingAddressUseCase = SharedShippingAddressUseCase

        @Provides
        fun provideShoppingListUseCase(): ShoppingListUseCase = SharedShoppingListUseCase

        /**
         * Also unscoped: a new parser is built for every injection.
         */
        @Provides
        fun provideUriParser(): UriParser = AndroidUriParser()

        /**
         * Keeps the view model map of ViewModelFactory non-empty when no screen binds one.
         */
        @Provides
        @IntoMap
        @ViewModelKey(WorkaroundViewModel::class)
        fun provideWorkaroundViewModel(): BaseViewModel = WorkaroundViewModel()
    }
}
