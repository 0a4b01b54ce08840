/*
 * Declares one method that injects dependencies into a given ApplicationCategoryFragment.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

public interface ApplicationCategoryFragment_GeneratedInjector {
  void injectApplicationCategoryFragment(ApplicationCategoryFragment applicationCategoryFragment);
}
