/*
 * Builds ReviewCartViewModel instances for Dagger from providers of app settings storage, the cart
 * and web view lookup. The three providers are stored at construction and resolved only inside
 * get. Get passes them to newInstance to call the view model constructor, so each get gives a new
 * view model.
 */
package com.vellavik.common.ecommerce.review_cart;

import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewCartViewModel_Factory implements Factory<ReviewCartViewModel> {
  // Kept as a provider so the settings storage is not obtained until a view model is built.
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<GetWebViewUseCase> getWebViewUseCaseProvider;

  public ReviewCartViewModel_Factory(Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<GetWebViewUseCase> getWebViewUseCaseProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.getWebViewUseCaseProvider = getWebViewUseCaseProvider;
  }

  @Override
  public ReviewCartViewModel get() {
    // Each call resolves all three providers anew; any of them can still return a shared instance
    // if it is scoped.
    return newInstance(appSettingsStorageProvider.get(), cartUseCaseProvider.get(), getWebViewUseCaseProvider.get());
  }

  public static ReviewCartViewModel_Factory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<GetWebViewUseCase> getWebViewUseCaseProvider) {
    return new ReviewCartViewModel_Factory(appSettingsStorageProvider, cartUseCaseProvider, getWebViewUseCaseProvider);
  }

  // Lets callers with ready dependencies build the view model directly, bypassing the providers.
  public static ReviewCartViewModel newInstance(AppSettingsStorage appSettingsStorage,
      CartUseCase cartUseCase, GetWebViewUseCase getWebViewUseCase) {
    return new ReviewCartViewModel(appSettingsStorage, cartUseCase, getWebViewUseCase);
  }
}
