/*
 * Wraps PushNotificationsModule.Companion.provideZenvotoCredentials as a Dagger factory. get()
 * resolves a Context from its provider on each call and passes it to the static method, which
 * returns the map or throws if the module returns null.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.apps.consumables.notifications.ZenvotoCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Supplies a String-keyed map of ZenvotoCredentials built from a Context; the controller factory
 * consumes this map.
 */
public final class PushNotificationsModule_Companion_ProvideZenvotoCredentialsFactory implements Factory<Map<String, ZenvotoCredentials>> {
  private final Provider<Context> contextProvider;

  public PushNotificationsModule_Companion_ProvideZenvotoCredentialsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Map<String, ZenvotoCredentials> get() {
    return provideZenvotoCredentials(contextProvider.get());
  }

  public static PushNotificationsModule_Companion_ProvideZenvotoCredentialsFactory create(
      Provider<Context> contextProvider) {
    return new PushNotificationsModule_Companion_ProvideZenvotoCredentialsFactory(contextProvider);
  }

  /**
   * An empty map passes the null check and reaches consumers as it is; only a null map raises the
   * NullPointerException.
   */
  public static Map<String, ZenvotoCredentials> provideZenvotoCredentials(Context context) {
    return Preconditions.checkNotNull(PushNotificationsModule.Companion.provideZenvotoCredentials(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
