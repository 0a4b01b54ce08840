/*
 * Builds CommonExpressCheckoutViewModel instances for Dagger from nine dependency providers. The
 * constructor or create() stores the providers. Each get() resolves all nine and hands them to
 * newInstance, which calls the view model constructor. The dependency types match the checkout
 * factory's, but their order differs: app settings come first and the cart comes eighth. Because
 * every parameter has a distinct type, a mismatch between the constructor, create(), newInstance
 * and the view model constructor fails to compile rather than swapping values silently.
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

public final class CommonExpressCheckoutViewModel_Factory implements Factory<CommonExpressCheckoutViewModel> {
  /**
   * Each Provider field is final and assigned once; none is resolved until get(), so creating the
   * factory does not build any dependency.
   */
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<RxConnectivityStatusProvider> connectivityStatusProvider;

  private final Provider<NewsletterUseCase> newsletterUseCaseProvider;

  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<EcommerceProductModelProvider> ecommerceProductModelProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider;

  /**
   * Keeps the providers as given, with no null checks; a null provider surfaces as a
   * NullPointerException only when get() calls it.
   */
  public CommonExpressCheckoutViewModel_Factory(
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<RxConnectivityStatusProvider> connectivityStatusProvider,
      Provider<NewsletterUseCase> newsletterUseCaseProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.connectivityStatusProvider = connectivityStatusProvider;
    this.newsletterUseCaseProvider = newsletterUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.ecommerceProductModelProvider = ecommerceProductModelProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.shippingAddressesUseCaseProvider = shippingAddressesUseCaseProvider;
  }

  @Override
  public CommonExpressCheckoutViewModel get() {
    // Arguments are evaluated left to right, so app settings are requested first and shipping
    // addresses last; if any provider throws, no view model is built and the exception reaches the
    // caller. Each call produces a new view model, since nothing is cached here.
    return newInstance(appSettingsStorageProvider.get(), emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), connectivityStatusProvider.get(), newsletterUseCaseProvider.get(), inAppReviewUseCaseProvider.get(), ecommerceProductModelProvider.get(), cartUseCaseProvider.get(), shippingAddressesUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on each call, with no caching
   * or validation added.
   */
  public static CommonExpressCheckoutViewModel_Factory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<RxConnectivityStatusProvider> connectivityStatusProvider,
      Provider<NewsletterUseCase> newsletterUseCaseProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider) {
    return new CommonExpressCheckoutViewModel_Factory(appSettingsStorageProvider, emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, connectivityStatusProvider, newsletterUseCaseProvider, inAppReviewUseCaseProvider, ecommerceProductModelProvider, cartUseCaseProvider, shippingAddressesUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved instances, bypassing the providers; the arguments
   * pass straight to the constructor in this same order, with app settings first.
   */
  public static CommonExpressCheckoutViewModel newInstance(AppSettingsStorage appSettingsStorage,
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase,
      RxConnectivityStatusProvider connectivityStatusProvider,
      NewsletterUseCase newsletterUseCase, InAppReviewUseCase inAppReviewUseCase,
      EcommerceProductModelProvider ecommerceProductModelProvider, CartUseCase cartUseCase,
      ShippingAddressUseCase shippingAddressesUseCase) {
    return new CommonExpressCheckoutViewModel(appSettingsStorage, emailValidationUseCase, phoneNumberValidationUseCase, connectivityStatusProvider, newsletterUseCase, inAppReviewUseCase, ecommerceProductModelProvider, cartUseCase, shippingAddressesUseCase);
  }
}
