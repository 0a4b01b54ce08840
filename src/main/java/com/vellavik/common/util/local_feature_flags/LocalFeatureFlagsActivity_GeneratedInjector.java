/*
 * Declares a single injection entry point that accepts a LocalFeatureFlagsActivity instance.
 */
package com.vellavik.common.util.local_feature_flags;

public interface LocalFeatureFlagsActivity_GeneratedInjector {
  void injectLocalFeatureFlagsActivity(LocalFeatureFlagsActivity unused);
}
