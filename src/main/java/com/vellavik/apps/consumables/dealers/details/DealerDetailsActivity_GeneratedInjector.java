/*
 * Declares the one call a component uses to inject DealerDetailsActivity.
 */
package com.vellavik.apps.consumables.dealers.details;

public interface DealerDetailsActivity_GeneratedInjector {
  void injectDealerDetailsActivity(DealerDetailsActivity dealerDetailsActivity);
}
