/*
 * Fills the biometricHandler field of a CommonDeleteAccountActivity. injectMembers asks the held
 * Provider for a handler on each call and hands it to the static injectBiometricHandler, which
 * callers can also use directly with a handler they already have.
 */
package com.vellavik.common.auth.delete_account;

import com.vellavik.common.auth.biometrics.BiometricHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDeleteAccountActivity_MembersInjector implements MembersInjector<CommonDeleteAccountActivity> {
  /**
   * The Provider is queried once per injectMembers call, so whether activities share a handler
   * depends on the Provider passed in, not on this class.
   */
  private final Provider<BiometricHandler> biometricHandlerProvider;

  public CommonDeleteAccountActivity_MembersInjector(Provider<BiometricHandler> biometricHandlerProvider) {
    this.biometricHandlerProvider = biometricHandlerProvider;
  }

  public static MembersInjector<CommonDeleteAccountActivity> create(
      Provider<BiometricHandler> biometricHandlerProvider) {
    return new CommonDeleteAccountActivity_MembersInjector(biometricHandlerProvider);
  }

  @Override
  public void injectMembers(CommonDeleteAccountActivity instance) {
    injectBiometricHandler(instance, biometricHandlerProvider.get());
  }

  public static void injectBiometricHandler(CommonDeleteAccountActivity instance,
      BiometricHandler biometricHandler) {
    // Assigns the field directly, so it must stay visible within this package, and injection has
    // to happen before the activity first reads the handler.
    instance.biometricHandler = biometricHandler;
  }
}
