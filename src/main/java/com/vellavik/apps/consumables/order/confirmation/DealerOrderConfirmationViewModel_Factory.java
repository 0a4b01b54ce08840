/*
 * Supplies DealerOrderConfirmationViewModel instances through its no-argument constructor,
 * building a new object on every get() call.
 */
package com.vellavik.apps.consumables.order.confirmation;

import dagger.internal.Factory;

public final class DealerOrderConfirmationViewModel_Factory implements Factory<DealerOrderConfirmationViewModel> {
  @Override
  public DealerOrderConfirmationViewModel get() {
    return newInstance();
  }

  public static DealerOrderConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DealerOrderConfirmationViewModel newInstance() {
    return new DealerOrderConfirmationViewModel();
  }

  /**
   * The holder class is loaded on the first create() call, so the shared factory is built lazily
   * and only once, under the JVM's class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final DealerOrderConfirmationViewModel_Factory INSTANCE = new DealerOrderConfirmationViewModel_Factory();
  }
}
