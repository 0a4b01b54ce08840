/*
 * Declares one method that injects dependencies into a CommonForgotPasswordActivity instance.
 */
package com.vellavik.common.auth.forgot_password;

public interface CommonForgotPasswordActivity_GeneratedInjector {
  void injectCommonForgotPasswordActivity(
      CommonForgotPasswordActivity commonForgotPasswordActivity);
}
