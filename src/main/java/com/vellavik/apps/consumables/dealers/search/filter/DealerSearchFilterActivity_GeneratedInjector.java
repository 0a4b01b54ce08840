/*
 * Declares one method that injects the dependencies of a DealerSearchFilterActivity.
 */
package com.vellavik.apps.consumables.dealers.search.filter;

public interface DealerSearchFilterActivity_GeneratedInjector {
  void injectDealerSearchFilterActivity(DealerSearchFilterActivity dealerSearchFilterActivity);
}
