/*
 * Declares one method that injects the dependencies of a DealerSearchActivity.
 */
package com.vellavik.apps.consumables.dealers.search;

public interface DealerSearchActivity_GeneratedInjector {
  void injectDealerSearchActivity(DealerSearchActivity dealerSearchActivity);
}
