/*
 * Declares one method that injects dependencies into a CommonRegistrationActivity instance.
 */
package com.vellavik.common.auth.registration;

public interface CommonRegistrationActivity_GeneratedInjector {
  void injectCommonRegistrationActivity(
      CommonRegistrationActivity commonRegistrationActivity);
}
