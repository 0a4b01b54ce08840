/*
 * Declares one method that fills in a CommonNewAddressActivity's injected members.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address;

public interface CommonNewAddressActivity_GeneratedInjector {
  void injectCommonNewAddressActivity(CommonNewAddressActivity commonNewAddressActivity);
}
