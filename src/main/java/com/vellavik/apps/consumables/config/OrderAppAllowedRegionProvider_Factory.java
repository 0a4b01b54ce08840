/*
 * Supplies OrderAppAllowedRegionProvider objects through Dagger's Factory interface. create()
 * always returns one shared factory, held by a lazily initialised holder class, while get() and
 * newInstance() build a fresh provider on every call.
 */
package com.vellavik.apps.consumables.config;

import dagger.internal.Factory;

public final class OrderAppAllowedRegionProvider_Factory implements Factory<OrderAppAllowedRegionProvider> {
  @Override
  public OrderAppAllowedRegionProvider get() {
    return newInstance();
  }

  public static OrderAppAllowedRegionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderAppAllowedRegionProvider newInstance() {
    return new OrderAppAllowedRegionProvider();
  }

  private static final class InstanceHolder {
    private static final OrderAppAllowedRegionProvider_Factory INSTANCE = new OrderAppAllowedRegionProvider_Factory();
  }
}
