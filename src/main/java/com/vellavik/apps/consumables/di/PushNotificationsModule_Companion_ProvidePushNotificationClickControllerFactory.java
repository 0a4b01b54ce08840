/*
 * Supplies PushNotificationClickController through a Dagger factory that needs no inputs. create()
 * returns one shared factory held by the nested InstanceHolder. get() calls the static provider
 * method, which delegates to PushNotificationsModule.Companion and throws if that returns null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.notifications.PushNotificationClickController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsModule_Companion_ProvidePushNotificationClickControllerFactory implements Factory<PushNotificationClickController> {
  @Override
  public PushNotificationClickController get() {
    return providePushNotificationClickController();
  }

  public static PushNotificationsModule_Companion_ProvidePushNotificationClickControllerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationClickController providePushNotificationClickController(
      ) {
    return Preconditions.checkNotNull(PushNotificationsModule.Companion.providePushNotificationClickController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder lazily and only once, so INSTANCE is built on the first
   * create() call without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PushNotificationsModule_Companion_ProvidePushNotificationClickControllerFactory INSTANCE = new PushNotificationsModule_Companion_ProvidePushNotificationClickControllerFactory();
  }
}
