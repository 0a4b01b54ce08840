/*
 * Declares the hook through which the dependency graph fills a CommonSelectAddressActivity's
 * injected members.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address;

public interface CommonSelectAddressActivity_GeneratedInjector {
  void injectCommonSelectAddressActivity(CommonSelectAddressActivity commonSelectAddressActivity);
}
