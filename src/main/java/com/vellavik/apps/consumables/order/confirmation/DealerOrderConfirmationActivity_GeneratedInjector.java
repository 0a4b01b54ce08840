/*
 * Declares the one method through which a DealerOrderConfirmationActivity receives its
 * dependencies.
 */
package com.vellavik.apps.consumables.order.confirmation;

public interface DealerOrderConfirmationActivity_GeneratedInjector {
  void injectDealerOrderConfirmationActivity(
      DealerOrderConfirmationActivity dealerOrderConfirmationActivity);
}
