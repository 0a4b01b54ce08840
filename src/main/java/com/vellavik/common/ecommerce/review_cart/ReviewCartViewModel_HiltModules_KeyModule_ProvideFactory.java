/*
 * Serves ReviewCartViewModel's key string from KeyModule as a Factory<String>, rejecting a null
 * result.
 */
package com.vellavik.common.ecommerce.review_cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always returns the same instance, because the factory has no state that could vary between
  // calls.
  public static ReviewCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static so the key can be read without a factory object.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReviewCartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReviewCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewCartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
