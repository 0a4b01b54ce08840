/*
 * Declares one injection entry point that accepts a CommonSearchAddressActivity instance.
 */
package com.vellavik.common.ecommerce.search;

public interface CommonSearchAddressActivity_GeneratedInjector {
  void injectCommonSearchAddressActivity(CommonSearchAddressActivity commonSearchAddressActivity);
}
