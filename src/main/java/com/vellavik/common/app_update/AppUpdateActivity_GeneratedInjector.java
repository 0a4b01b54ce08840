/*
 * Declares one method that injects dependencies into an AppUpdateActivity instance.
 */
package com.vellavik.common.app_update;

public interface AppUpdateActivity_GeneratedInjector {
  void injectAppUpdateActivity(AppUpdateActivity appUpdateActivity);
}
