/*
 * Declares one method that injects dependencies into an AppMaintenanceModeActivity instance.
 */
package com.vellavik.common.app_maintenance_mode;

public interface AppMaintenanceModeActivity_GeneratedInjector {
  void injectAppMaintenanceModeActivity(AppMaintenanceModeActivity appMaintenanceModeActivity);
}
