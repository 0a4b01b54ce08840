/*
 * Declares one method that injects dependencies into a CommonDeleteAccountActivity instance.
 */
package com.vellavik.common.auth.delete_account;

public interface CommonDeleteAccountActivity_GeneratedInjector {
  void injectCommonDeleteAccountActivity(CommonDeleteAccountActivity commonDeleteAccountActivity);
}
