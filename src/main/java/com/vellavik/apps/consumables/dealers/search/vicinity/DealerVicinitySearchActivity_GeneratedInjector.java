/*
 * Declares the single method a component calls to inject a DealerVicinitySearchActivity's fields.
 */
package com.vellavik.apps.consumables.dealers.search.vicinity;

public interface DealerVicinitySearchActivity_GeneratedInjector {
  void injectDealerVicinitySearchActivity(
      DealerVicinitySearchActivity dealerVicinitySearchActivity);
}
