/*
 * Wraps ForCommonModule.Companion.provideInAppReviewUseCase as a Factory with no dependencies;
 * get() calls the module method each time and rejects a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.multiplatform.service.review.InAppReviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForCommonModule_Companion_ProvideInAppReviewUseCaseFactory implements Factory<InAppReviewUseCase> {
  @Override
  public InAppReviewUseCase get() {
    return provideInAppReviewUseCase();
  }

  /**
   * The factory has no state, so create() returns one shared instance. The holder class builds it
   * lazily on the first create() call, and JVM class initialisation makes that thread-safe.
   */
  public static ForCommonModule_Companion_ProvideInAppReviewUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppReviewUseCase provideInAppReviewUseCase() {
    return Preconditions.checkNotNullFromProvides(ForCommonModule.Companion.provideInAppReviewUseCase());
  }

  private static final class InstanceHolder {
    private static final ForCommonModule_Companion_ProvideInAppReviewUseCaseFactory INSTANCE = new ForCommonModule_Companion_ProvideInAppReviewUseCaseFactory();
  }
}
