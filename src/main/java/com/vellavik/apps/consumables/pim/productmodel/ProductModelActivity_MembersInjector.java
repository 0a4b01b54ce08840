/*
 * Fills the two injected fields of a ProductModelActivity from Dagger providers. injectMembers
 * pulls one value from each provider per call and assigns it through static helpers, which other
 * code can also call directly with ready-made values. The activity's fields must be visible from
 * this package for the assignments to compile.
 */
package com.vellavik.apps.consumables.pim.productmodel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProductModelActivity_MembersInjector implements MembersInjector<ProductModelActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductModelPresenter> injectedPresenterProvider;

  public ProductModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductModelPresenter> injectedPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<ProductModelActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductModelPresenter> injectedPresenterProvider) {
    return new ProductModelActivity_MembersInjector(
        androidInjectorProvider, injectedPresenterProvider);
  }

  /**
   * Each call invokes get() on both providers, so whether an activity gets a shared or a fresh
   * instance depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(ProductModelActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  /**
   * Static so the field can be set without a provider; the value is assigned as given, with no
   * checks.
   */
  public static void injectAndroidInjector(
      ProductModelActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectInjectedPresenter(
      ProductModelActivity instance, ProductModelPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
