/*
 * Builds CommonConfirmationViewModel instances from a SavedStateHandle and a CartUseCase. get
 * pulls one value from each stored Provider and passes them to newInstance, which calls the view
 * model's constructor. create only wraps the Providers, so nothing is fetched until get runs.
 */
package com.vellavik.common.ecommerce.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonConfirmationViewModel_Factory implements Factory<CommonConfirmationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  public CommonConfirmationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public CommonConfirmationViewModel get() {
    // Every call asks both Providers again and builds a new view model, because this class keeps
    // no instance of its own.
    return newInstance(savedStateHandleProvider.get(), cartUseCaseProvider.get());
  }

  public static CommonConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CartUseCase> cartUseCaseProvider) {
    return new CommonConfirmationViewModel_Factory(savedStateHandleProvider, cartUseCaseProvider);
  }

  public static CommonConfirmationViewModel newInstance(SavedStateHandle savedStateHandle,
      CartUseCase cartUseCase) {
    return new CommonConfirmationViewModel(savedStateHandle, cartUseCase);
  }
}
