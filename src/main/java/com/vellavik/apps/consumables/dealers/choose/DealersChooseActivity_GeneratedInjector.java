/*
 * Declares the one call a component uses to inject DealersChooseActivity.
 */
package com.vellavik.apps.consumables.dealers.choose;

public interface DealersChooseActivity_GeneratedInjector {
  void injectDealersChooseActivity(DealersChooseActivity dealersChooseActivity);
}
