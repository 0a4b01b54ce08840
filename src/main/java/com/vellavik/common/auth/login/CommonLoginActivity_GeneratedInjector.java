/*
 * Declares one method that injects dependencies into a CommonLoginActivity instance.
 */
package com.vellavik.common.auth.login;

public interface CommonLoginActivity_GeneratedInjector {
  void injectCommonLoginActivity(CommonLoginActivity commonLoginActivity);
}
