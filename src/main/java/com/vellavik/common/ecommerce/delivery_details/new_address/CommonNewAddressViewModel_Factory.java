/*
 * Builds CommonNewAddressViewModel instances from email validation, phone number validation and
 * shipping address use cases. The constructor stores one Provider for each dependency. get then
 * asks the three Providers for values and passes them to newInstance, which calls the view model's
 * constructor.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address;

import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase;
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonNewAddressViewModel_Factory implements Factory<CommonNewAddressViewModel> {
  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider;

  public CommonNewAddressViewModel_Factory(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider) {
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.shippingAddressesUseCaseProvider = shippingAddressesUseCaseProvider;
  }

  @Override
  public CommonNewAddressViewModel get() {
    // Each call reads all three Providers in constructor order and returns a new
    // CommonNewAddressViewModel; if a Provider throws, construction stops before the later
    // Providers are asked.
    return newInstance(emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), shippingAddressesUseCaseProvider.get());
  }

  /**
   * Only stores the Providers, and nothing is fetched until get runs.
   */
  public static CommonNewAddressViewModel_Factory create(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<ShippingAddressUseCase> shippingAddressesUseCaseProvider) {
    return new CommonNewAddressViewModel_Factory(emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, shippingAddressesUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold the three use cases and want to skip the
   * Providers.
   */
  public static CommonNewAddressViewModel newInstance(
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase,
      ShippingAddressUseCase shippingAddressesUseCase) {
    return new CommonNewAddressViewModel(emailValidationUseCase, phoneNumberValidationUseCase, shippingAddressesUseCase);
  }
}
