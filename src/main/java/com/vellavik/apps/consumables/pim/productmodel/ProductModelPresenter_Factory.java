/*
 * Builds ProductModelPresenter instances for Dagger by holding one provider per constructor
 * argument. get() asks every provider for a value at call time and hands them to newInstance,
 * which calls the constructor directly. create is a static alternative to the constructor. Because
 * the factory keeps providers rather than values, each get() resolves the dependencies again and
 * builds a new presenter. Whether those dependencies are shared depends on the providers' scoping.
 */
package com.vellavik.apps.consumables.pim.productmodel;

import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.frameworks.services.services.UrlService;
import com.vellavik.common.ArgumentProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductModelPresenter_Factory implements Factory<ProductModelPresenter> {
  /**
   * Supplies the ArgumentProvider<String> that becomes the presenter's first constructor argument,
   * named url there.
   */
  private final Provider<ArgumentProvider<String>> urlProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<ShoppingListService> shoppingListServiceProvider;

  private final Provider<UrlService> urlServiceProvider;

  private final Provider<God> godProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  /**
   * Both scheduler providers have the same type, so they are told apart only by position; swapping
   * them in create or the constructor still compiles but moves work onto the wrong thread.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public ProductModelPresenter_Factory(
      Provider<ArgumentProvider<String>> urlProvider,
      Provider<PimService> pimServiceProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<God> godProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.urlProvider = urlProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.shoppingListServiceProvider = shoppingListServiceProvider;
    this.urlServiceProvider = urlServiceProvider;
    this.godProvider = godProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  /**
   * Resolves the providers in constructor-parameter order, the same order newInstance expects.
   */
  @Override
  public ProductModelPresenter get() {
    return newInstance(
        urlProvider.get(),
        pimServiceProvider.get(),
        shoppingListServiceProvider.get(),
        urlServiceProvider.get(),
        godProvider.get(),
        authStateServiceProvider.get(),
        ioSchedulerProvider.get(),
        mainThreadSchedulerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; nothing checks them for null here.
   */
  public static ProductModelPresenter_Factory create(
      Provider<ArgumentProvider<String>> urlProvider,
      Provider<PimService> pimServiceProvider,
      Provider<ShoppingListService> shoppingListServiceProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<God> godProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new ProductModelPresenter_Factory(
        urlProvider,
        pimServiceProvider,
        shoppingListServiceProvider,
        urlServiceProvider,
        godProvider,
        authStateServiceProvider,
        ioSchedulerProvider,
        mainThreadSchedulerProvider);
  }

  /**
   * Builds a presenter from values already at hand, bypassing the providers; argument order must
   * match the presenter's constructor, including the two schedulers.
   */
  public static ProductModelPresenter newInstance(
      ArgumentProvider<String> url,
      PimService pimService,
      ShoppingListService shoppingListService,
      UrlService urlService,
      God god,
      AuthStateService authStateService,
      Scheduler ioScheduler,
      Scheduler mainThreadScheduler) {
    return new ProductModelPresenter(
        url,
        pimService,
        shoppingListService,
        urlService,
        god,
        authStateService,
        ioScheduler,
        mainThreadScheduler);
  }
}
