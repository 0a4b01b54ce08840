/*
 * Dagger factory for GetDealerUseCaseAdapter. It holds a provider of ProvideDealerUseCase, and
 * each get() asks that provider for a value and passes it to newInstance. newInstance calls the
 * adapter constructor directly, so every get() returns a new adapter.
 */
package com.vellavik.apps.frameworks.services.dealers;

import com.vellavik.multiplatform.service.dealer.ProvideDealerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDealerUseCaseAdapter_Factory implements Factory<GetDealerUseCaseAdapter> {
  private final Provider<ProvideDealerUseCase> dealerUseCaseProvider;

  public GetDealerUseCaseAdapter_Factory(Provider<ProvideDealerUseCase> dealerUseCaseProvider) {
    this.dealerUseCaseProvider = dealerUseCaseProvider;
  }

  @Override
  public GetDealerUseCaseAdapter get() {
    return newInstance(dealerUseCaseProvider.get());
  }

  public static GetDealerUseCaseAdapter_Factory create(
      Provider<ProvideDealerUseCase> dealerUseCaseProvider) {
    return new GetDealerUseCaseAdapter_Factory(dealerUseCaseProvider);
  }

  public static GetDealerUseCaseAdapter newInstance(ProvideDealerUseCase dealerUseCase) {
    return new GetDealerUseCaseAdapter(dealerUseCase);
  }
}
