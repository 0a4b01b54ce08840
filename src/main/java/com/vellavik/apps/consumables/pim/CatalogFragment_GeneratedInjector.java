/*
 * Declares the one method that injects fields into a CatalogFragment.
 */
package com.vellavik.apps.consumables.pim;

public interface CatalogFragment_GeneratedInjector {
  void injectCatalogFragment(CatalogFragment catalogFragment);
}
