/*
 * Declares the single method a component calls to inject a DealerSearchResultFragment's fields.
 */
package com.vellavik.apps.consumables.dealers.search.result;

public interface DealerSearchResultFragment_GeneratedInjector {
  void injectDealerSearchResultFragment(DealerSearchResultFragment dealerSearchResultFragment);
}
