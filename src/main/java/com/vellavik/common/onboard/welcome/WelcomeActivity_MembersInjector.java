/*
 * Fills three fields of a WelcomeActivity from Dagger providers: a biometric handler and two
 * login-completion intent providers. The constructor or create stores the three providers. On
 * every call, injectMembers asks each provider for a value and hands it to the matching static
 * setter, which assigns the activity's field directly. The static setters can also be called on
 * their own with ready objects, which bypasses the providers. Fields are set in a fixed order,
 * with the biometric handler first.
 */
package com.vellavik.common.onboard.welcome;

import com.vellavik.common.auth.biometrics.BiometricHandler;
import com.vellavik.common.auth.login.GuestLoginCompletionIntentProvider;
import com.vellavik.common.auth.login.LoginCompletionIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<BiometricHandler> biometricHandlerProvider;

  private final Provider<GuestLoginCompletionIntentProvider> guestLoginCompletionIntentProvider;

  private final Provider<LoginCompletionIntentProvider> loginCompletionIntentProvider;

  public WelcomeActivity_MembersInjector(Provider<BiometricHandler> biometricHandlerProvider,
      Provider<GuestLoginCompletionIntentProvider> guestLoginCompletionIntentProvider,
      Provider<LoginCompletionIntentProvider> loginCompletionIntentProvider) {
    this.biometricHandlerProvider = biometricHandlerProvider;
    this.guestLoginCompletionIntentProvider = guestLoginCompletionIntentProvider;
    this.loginCompletionIntentProvider = loginCompletionIntentProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<BiometricHandler> biometricHandlerProvider,
      Provider<GuestLoginCompletionIntentProvider> guestLoginCompletionIntentProvider,
      Provider<LoginCompletionIntentProvider> loginCompletionIntentProvider) {
    return new WelcomeActivity_MembersInjector(biometricHandlerProvider, guestLoginCompletionIntentProvider, loginCompletionIntentProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Each get() happens once per injection. Whether the activity receives a shared or a fresh
    // object depends on how each provider is scoped, not on this class.
    injectBiometricHandler(instance, biometricHandlerProvider.get());
    injectGuestLoginCompletionIntentProvider(instance, guestLoginCompletionIntentProvider.get());
    injectLoginCompletionIntentProvider(instance, loginCompletionIntentProvider.get());
  }

  public static void injectBiometricHandler(WelcomeActivity instance,
      BiometricHandler biometricHandler) {
    // Assigns the field directly, so the field on WelcomeActivity cannot be private and must stay
    // reachable from this package.
    instance.biometricHandler = biometricHandler;
  }

  public static void injectGuestLoginCompletionIntentProvider(WelcomeActivity instance,
      GuestLoginCompletionIntentProvider guestLoginCompletionIntentProvider) {
    instance.guestLoginCompletionIntentProvider = guestLoginCompletionIntentProvider;
  }

  public static void injectLoginCompletionIntentProvider(WelcomeActivity instance,
      LoginCompletionIntentProvider loginCompletionIntentProvider) {
    instance.loginCompletionIntentProvider = loginCompletionIntentProvider;
  }
}
