/*
 * Builds DeliveryDetailsScreenViewModel instances from an email validation use case, a phone
 * number validation use case and a CartUseCase. The constructor stores three Providers, and get
 * asks each one for a value and passes the values to newInstance, which calls the view model's
 * constructor.
 */
package com.vellavik.common.ecommerce.delivery_details;

import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase;
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDetailsScreenViewModel_Factory implements Factory<DeliveryDetailsScreenViewModel> {
  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  public DeliveryDetailsScreenViewModel_Factory(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public DeliveryDetailsScreenViewModel get() {
    // Providers are read in argument order, email, then phone, then cart, and each call builds a
    // new view model rather than reusing one; a Provider that throws stops the later ones from
    // being asked.
    return newInstance(emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), cartUseCaseProvider.get());
  }

  /**
   * Only wraps the Providers, and none of them is called until get runs.
   */
  public static DeliveryDetailsScreenViewModel_Factory create(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    return new DeliveryDetailsScreenViewModel_Factory(emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, cartUseCaseProvider);
  }

  /**
   * Static so callers that already hold the three use cases can build the view model without any
   * Providers.
   */
  public static DeliveryDetailsScreenViewModel newInstance(
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase, CartUseCase cartUseCase) {
    return new DeliveryDetailsScreenViewModel(emailValidationUseCase, phoneNumberValidationUseCase, cartUseCase);
  }
}
