/*
 * Declares the member-injection entry point Dagger calls to fill CommonExpressCheckoutActivity's
 * injected fields.
 */
package com.vellavik.common.ecommerce;

public interface CommonExpressCheckoutActivity_GeneratedInjector {
  void injectCommonExpressCheckoutActivity(CommonExpressCheckoutActivity commonExpressCheckoutActivity);
}
