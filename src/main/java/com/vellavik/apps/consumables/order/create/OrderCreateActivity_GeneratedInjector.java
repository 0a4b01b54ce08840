/*
 * Declares the one method through which an OrderCreateActivity receives its dependencies.
 */
package com.vellavik.apps.consumables.order.create;

public interface OrderCreateActivity_GeneratedInjector {
  void injectOrderCreateActivity(OrderCreateActivity orderCreateActivity);
}
