/*
 * Declares one method that injects dependencies into a given ApplicationCategoryActivity.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

public interface ApplicationCategoryActivity_GeneratedInjector {
  void injectApplicationCategoryActivity(ApplicationCategoryActivity applicationCategoryActivity);
}
