/*
 * Declares one injection entry point that accepts a CommonOnboardActivity instance.
 */
package com.vellavik.common.onboard;

public interface CommonOnboardActivity_GeneratedInjector {
  void injectCommonOnboardActivity(CommonOnboardActivity commonOnboardActivity);
}
