/*
 * Declares the one method that injects fields into an OrderWarningActivity.
 */
package com.vellavik.apps.consumables.order.warning;

public interface OrderWarningActivity_GeneratedInjector {
  void injectOrderWarningActivity(OrderWarningActivity orderWarningActivity);
}
