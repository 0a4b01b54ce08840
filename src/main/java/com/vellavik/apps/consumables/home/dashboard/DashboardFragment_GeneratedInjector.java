/*
 * Declares one method through which a DashboardFragment receives its dependencies.
 */
package com.vellavik.apps.consumables.home.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
