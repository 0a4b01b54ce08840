/*
 * Supplies an ActivityAuthServiceProvider built from a Context. get() takes the Context from its
 * provider and hands it to the static provide method, which calls AuthModule.Companion and rejects
 * a null result.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.frameworks.services.authentication.ActivityAuthServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_Companion_ProvideActivityAuthServiceProviderFactory implements Factory<ActivityAuthServiceProvider> {
 /**
  * Stored unresolved, so no Context is requested until get() runs.
  */
 private final Provider<Context> contextProvider;

 public AuthModule_Companion_ProvideActivityAuthServiceProviderFactory(
     Provider<Context> contextProvider) {
  this.contextProvider = contextProvider;
 }

 @Override
 public ActivityAuthServiceProvider get() {
  // No instance is kept here, so each call asks the module for a new object unless the component
  // wraps this factory in a caching provider.
  return provideActivityAuthServiceProvider(contextProvider.get());
 }

 public static AuthModule_Companion_ProvideActivityAuthServiceProviderFactory create(
     Provider<Context> contextProvider) {
  return new AuthModule_Companion_ProvideActivityAuthServiceProviderFactory(contextProvider);
 }

 public static ActivityAuthServiceProvider provideActivityAuthServiceProvider(Context context) {
  // Preconditions.checkNotNull throws a NullPointerException with the message below if the module
  // returns null, so callers never receive null.
  return Preconditions.checkNotNull(AuthModule.Companion.provideActivityAuthServiceProvider(context),
      "Cannot return null from a non-@Nullable @Provides method");
 }
}
