/*
 * Declares the hook Hilt calls to inject fields of CommonResetPasswordActivity.
 */
package com.vellavik.common.auth.reset_password;

public interface CommonResetPasswordActivity_GeneratedInjector {
  void injectCommonResetPasswordActivity(CommonResetPasswordActivity commonResetPasswordActivity);
}
