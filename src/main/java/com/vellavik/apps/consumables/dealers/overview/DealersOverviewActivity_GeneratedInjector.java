/*
 * Declares one method that injects the dependencies of a DealersOverviewActivity.
 */
package com.vellavik.apps.consumables.dealers.overview;

public interface DealersOverviewActivity_GeneratedInjector {
  void injectDealersOverviewActivity(DealersOverviewActivity dealersOverviewActivity);
}
