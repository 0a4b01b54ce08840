package com.vellavik.apps.consumables.pim;

/**
 * Component hook through which this activity receives its fields; the only member is the injection
 * entry point.
 */
public interface CatalogActivity_GeneratedInjector {
  void injectCatalogActivity(CatalogActivity catalogActivity);
}
