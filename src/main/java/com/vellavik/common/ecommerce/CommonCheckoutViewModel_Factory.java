/*
 * Builds CommonCheckoutViewModel instances for Dagger from nine dependency providers. The
 * constructor or create() stores the providers. Each get() then asks every provider for a value,
 * in the order the fields are declared, and passes the results to newInstance, which calls the
 * view model constructor. Nothing is cached here, so each get() yields a new view model; whether
 * the dependencies themselves are shared depends on how their providers are scoped. The parameter
 * order of the constructor, create(), newInstance and the view model constructor must stay
 * aligned.
 */
package com.vellavik.common.ecommerce;

import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;
import com.vellavik.multiplatform.service.ecommerce.NewsletterUseCase;
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.review.InAppReviewUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonCheckoutViewModel_Factory implements Factory<CommonCheckoutViewModel> {
  /**
   * The nine Provider fields are final and set once in the constructor; they are not resolved
   * until get() runs, so building the factory creates no dependencies.
   */
  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<RxConnectivityStatusProvider> connectivityStatusProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<NewsletterUseCase> newsletterUseCaseProvider;

  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<EcommerceProductModelProvider> ecommerceProductModelProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider;

  /**
   * Stores the providers without null checks; a null provider fails only later, with a
   * NullPointerException when get() dereferences it.
   */
  public CommonCheckoutViewModel_Factory(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<RxConnectivityStatusProvider> connectivityStatusProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<NewsletterUseCase> newsletterUseCaseProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider) {
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.connectivityStatusProvider = connectivityStatusProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.newsletterUseCaseProvider = newsletterUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.ecommerceProductModelProvider = ecommerceProductModelProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.shippingAddressesUseCaseProvider = shippingAddressesUseCaseProvider;
  }

  @Override
  public CommonCheckoutViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, email
    // validation first and shipping addresses last; an exception from any provider aborts the call
    // before the view model exists.
    return newInstance(emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), connectivityStatusProvider.get(), cartUseCaseProvider.get(), newsletterUseCaseProvider.get(), inAppReviewUseCaseProvider.get(), ecommerceProductModelProvider.get(), appSettingsStorageProvider.get(), shippingAddressesUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no caching or checks and returns a fresh factory
   * on each call.
   */
  public static CommonCheckoutViewModel_Factory create(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<RxConnectivityStatusProvider> connectivityStatusProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<NewsletterUseCase> newsletterUseCaseProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider) {
    return new CommonCheckoutViewModel_Factory(emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, connectivityStatusProvider, cartUseCaseProvider, newsletterUseCaseProvider, inAppReviewUseCaseProvider, ecommerceProductModelProvider, appSettingsStorageProvider, shippingAddressesUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies, so code holding instances rather than providers can build
   * the view model directly; the arguments go straight to the constructor in the same order.
   */
  public static CommonCheckoutViewModel newInstance(EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase,
      RxConnectivityStatusProvider connectivityStatusProvider, CartUseCase cartUseCase,
      NewsletterUseCase newsletterUseCase, InAppReviewUseCase inAppReviewUseCase,
      EcommerceProductModelProvider ecommerceProductModelProvider,
      AppSettingsStorage appSettingsStorage, ShippingAddressUseCase shippingAddressesUseCase) {
    return new CommonCheckoutViewModel(emailValidationUseCase, phoneNumberValidationUseCase, connectivityStatusProvider, cartUseCase, newsletterUseCase, inAppReviewUseCase, ecommerceProductModelProvider, appSettingsStorage, shippingAddressesUseCase);
  }
}
