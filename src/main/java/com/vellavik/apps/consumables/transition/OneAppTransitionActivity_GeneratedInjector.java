/*
 * Declares one method that takes a OneAppTransitionActivity instance for an implementer to inject
 * into.
 */
package com.vellavik.apps.consumables.transition;

public interface OneAppTransitionActivity_GeneratedInjector {
  void injectOneAppTransitionActivity(OneAppTransitionActivity oneAppTransitionActivity);
}
