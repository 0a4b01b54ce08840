/*
 * Declares one method that injects dependencies into a given SupplyCategoryFragment.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

public interface SupplyCategoryFragment_GeneratedInjector {
  void injectSupplyCategoryFragment(SupplyCategoryFragment supplyCategoryFragment);
}
