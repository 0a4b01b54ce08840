/*
 * Declares one method that injects dependencies into a given SupplyCategoryActivity.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

public interface SupplyCategoryActivity_GeneratedInjector {
  void injectSupplyCategoryActivity(SupplyCategoryActivity supplyCategoryActivity);
}
