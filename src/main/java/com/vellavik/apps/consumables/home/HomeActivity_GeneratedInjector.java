/*
 * Declares the one method a component implements to inject a HomeActivity.
 */
package com.vellavik.apps.consumables.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
