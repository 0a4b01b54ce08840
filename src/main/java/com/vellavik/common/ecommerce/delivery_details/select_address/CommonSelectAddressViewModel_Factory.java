/*
 * Builds CommonSelectAddressViewModel instances for Dagger from four providers: shipping
 * addresses, email validation, phone number validation and the cart. The constructor or create
 * stores the providers once. Each get call then asks every provider for an instance and hands all
 * four to newInstance, which calls the view model constructor. Whether get receives fresh or
 * shared dependencies depends on how each provider is scoped, not on this class.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address;

import com.vellavik.common.ecommerce.service.PhoneNumberValidationUseCase;
import com.vellavik.multiplatform.service.auth.email.EmailValidationUseCase;
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddressUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonSelectAddressViewModel_Factory implements Factory<CommonSelectAddressViewModel> {
  // Held unresolved so nothing is fetched until get is called; the same applies to the other three
  // provider fields.
  private final Provider<ShippingAddressUseCase> addressesUseCaseProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  public CommonSelectAddressViewModel_Factory(
      Provider<ShippingAddressUseCase> addressesUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    this.addressesUseCaseProvider = addressesUseCaseProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public CommonSelectAddressViewModel get() {
    // Argument order must match newInstance and the view model constructor; every call builds a
    // new view model.
    return newInstance(addressesUseCaseProvider.get(), emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static CommonSelectAddressViewModel_Factory create(
      Provider<ShippingAddressUseCase> addressesUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    return new CommonSelectAddressViewModel_Factory(addressesUseCaseProvider, emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, cartUseCaseProvider);
  }

  // Static so callers holding ready dependencies can build the view model without providers.
  public static CommonSelectAddressViewModel newInstance(ShippingAddressUseCase addressesUseCase,
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase, CartUseCase cartUseCase) {
    return new CommonSelectAddressViewModel(addressesUseCase, emailValidationUseCase, phoneNumberValidationUseCase, cartUseCase);
  }
}
