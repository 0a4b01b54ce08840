/*
 * Declares one method that injects dependencies into a SplashActivity.
 */
package com.vellavik.apps.consumables.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
