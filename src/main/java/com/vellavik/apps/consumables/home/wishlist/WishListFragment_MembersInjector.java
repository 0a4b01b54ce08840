/*
 * Fills two fields of a WishListFragment, the review use case and the settings storage, from
 * providers stored at construction. injectMembers takes one value from each provider and assigns
 * it through a public static setter, the review use case first. Unlike the dashboard and profile
 * injectors, it sets no base class field, so only WishListFragment's own fields are filled.
 */
package com.vellavik.apps.consumables.home.wishlist;

import com.vellavik.multiplatform.service.review.InAppReviewUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {
  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public WishListFragment_MembersInjector(Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  public static MembersInjector<WishListFragment> create(
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new WishListFragment_MembersInjector(inAppReviewUseCaseProvider, appSettingsStorageProvider);
  }

  /**
   * Providers are resolved only here, at injection time, and not when the injector is built.
   */
  @Override
  public void injectMembers(WishListFragment instance) {
    injectInAppReviewUseCase(instance, inAppReviewUseCaseProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  public static void injectInAppReviewUseCase(WishListFragment instance,
      InAppReviewUseCase inAppReviewUseCase) {
    instance.inAppReviewUseCase = inAppReviewUseCase;
  }

  public static void injectAppSettingsStorage(WishListFragment instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
