/*
 * Builds PaymentSelectionViewModel instances for Dagger from four providers: email validation,
 * phone number validation, the cart and an EcommerceProductModelProvider. The providers are stored
 * at construction, either directly or through create. Each get call resolves all four and passes
 * them to newInstance, which invokes the view model constructor. Every get therefore yields a new
 * view model, while the providers' scoping decides whether its dependencies are shared.
 */
package com.vellavik.common.ecommerce.payment;

import com.vellavik.common.ecommerce.EcommerceProductModelProvider;
import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase;
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentSelectionViewModel_Factory implements Factory<PaymentSelectionViewModel> {
  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  // Unlike the other fields, this name lacks a Provider suffix, so it matches newInstance's
  // parameter name; the field is still a Provider that must be resolved with get.
  private final Provider<EcommerceProductModelProvider> ecommerceProductModelProvider;

  public PaymentSelectionViewModel_Factory(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider) {
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.ecommerceProductModelProvider = ecommerceProductModelProvider;
  }

  @Override
  public PaymentSelectionViewModel get() {
    // The order here must follow newInstance's parameter list, which in turn follows the view
    // model constructor.
    return newInstance(emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), cartUseCaseProvider.get(), ecommerceProductModelProvider.get());
  }

  public static PaymentSelectionViewModel_Factory create(
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<EcommerceProductModelProvider> ecommerceProductModelProvider) {
    return new PaymentSelectionViewModel_Factory(emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, cartUseCaseProvider, ecommerceProductModelProvider);
  }

  // Static path for building the view model from dependencies that are already resolved.
  public static PaymentSelectionViewModel newInstance(
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase, CartUseCase cartUseCase,
      EcommerceProductModelProvider ecommerceProductModelProvider) {
    return new PaymentSelectionViewModel(emailValidationUseCase, phoneNumberValidationUseCase, cartUseCase, ecommerceProductModelProvider);
  }
}
