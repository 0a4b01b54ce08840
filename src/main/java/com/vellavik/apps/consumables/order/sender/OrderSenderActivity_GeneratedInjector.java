/*
 * Declares the one method through which an OrderSenderActivity receives its dependencies.
 */
package com.vellavik.apps.consumables.order.sender;

public interface OrderSenderActivity_GeneratedInjector {
  void injectOrderSenderActivity(OrderSenderActivity orderSenderActivity);
}
