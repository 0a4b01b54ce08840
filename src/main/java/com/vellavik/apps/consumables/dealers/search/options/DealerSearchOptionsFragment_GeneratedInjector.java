/*
 * Declares the single method a component calls to inject a DealerSearchOptionsFragment's fields.
 */
package com.vellavik.apps.consumables.dealers.search.options;

public interface DealerSearchOptionsFragment_GeneratedInjector {
  void injectDealerSearchOptionsFragment(DealerSearchOptionsFragment dealerSearchOptionsFragment);
}
