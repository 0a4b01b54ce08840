/*
 * Dagger factory for GetWebViewUseCaseAdapter. It holds one provider of GetWebViewUseCase. Each
 * get() asks the provider for a value and hands it to newInstance, which calls the adapter
 * constructor directly, so every call yields a new adapter.
 */
package com.vellavik.apps.frameworks.services.network;

import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebViewUseCaseAdapter_Factory implements Factory<GetWebViewUseCaseAdapter> {
  private final Provider<GetWebViewUseCase> getWebViewUseCaseProvider;

  public GetWebViewUseCaseAdapter_Factory(
      Provider<GetWebViewUseCase> getWebViewUseCaseProvider) {
    this.getWebViewUseCaseProvider = getWebViewUseCaseProvider;
  }

  @Override
  public GetWebViewUseCaseAdapter get() {
    return newInstance(getWebViewUseCaseProvider.get());
  }

  public static GetWebViewUseCaseAdapter_Factory create(
      Provider<GetWebViewUseCase> getWebViewUseCaseProvider) {
    // Wraps the given provider without asking it for a value; the provider is only queried later,
    // in get().
    return new GetWebViewUseCaseAdapter_Factory(getWebViewUseCaseProvider);
  }

  public static GetWebViewUseCaseAdapter newInstance(GetWebViewUseCase getWebViewUseCase) {
    return new GetWebViewUseCaseAdapter(getWebViewUseCase);
  }
}
