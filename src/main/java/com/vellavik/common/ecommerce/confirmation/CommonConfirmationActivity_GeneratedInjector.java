/*
 * Declares one method that fills in a CommonConfirmationActivity's injected members.
 */
package com.vellavik.common.ecommerce.confirmation;

public interface CommonConfirmationActivity_GeneratedInjector {
  void injectCommonConfirmationActivity(CommonConfirmationActivity commonConfirmationActivity);
}
