/*
 * Declares a single injection entry point that accepts a WelcomeActivity instance.
 */
package com.vellavik.common.onboard.welcome;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity unused);
}
