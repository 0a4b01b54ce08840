/*
 * Sets a SplashActivity's only injected field, its SplashRedirectController, as a Dagger
 * MembersInjector. The controller is taken from the stored Provider each time injectMembers runs.
 * The static setter assigns the field directly with no null check.
 */
package com.vellavik.apps.consumables.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashRedirectController> splashRedirectControllerProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashRedirectController> splashRedirectControllerProvider) {
    this.splashRedirectControllerProvider = splashRedirectControllerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashRedirectController> splashRedirectControllerProvider) {
    return new SplashActivity_MembersInjector(splashRedirectControllerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried at injection time, so scoping of that binding decides whether
    // activities share one controller.
    injectSplashRedirectController(instance, splashRedirectControllerProvider.get());
  }

  public static void injectSplashRedirectController(SplashActivity instance,
      SplashRedirectController splashRedirectController) {
    instance.splashRedirectController = splashRedirectController;
  }
}
