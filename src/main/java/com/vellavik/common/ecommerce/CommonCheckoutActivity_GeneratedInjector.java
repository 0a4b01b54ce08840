/*
 * Declares the member-injection entry point Dagger calls to fill CommonCheckoutActivity's injected
 * fields.
 */
package com.vellavik.common.ecommerce;

public interface CommonCheckoutActivity_GeneratedInjector {
  void injectCommonCheckoutActivity(CommonCheckoutActivity commonCheckoutActivity);
}
