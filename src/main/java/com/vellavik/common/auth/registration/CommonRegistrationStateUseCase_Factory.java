/*
 * Creates CommonRegistrationStateUseCase objects through their no-argument constructor. The
 * factory holds no state, so create hands out one shared instance of it.
 */
package com.vellavik.common.auth.registration;

import dagger.internal.Factory;

public final class CommonRegistrationStateUseCase_Factory implements Factory<CommonRegistrationStateUseCase> {
  @Override
  public CommonRegistrationStateUseCase get() {
    // Each get builds a new use case, and nothing is cached here.
    return newInstance();
  }

  public static CommonRegistrationStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonRegistrationStateUseCase newInstance() {
    return new CommonRegistrationStateUseCase();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, using class initialization instead
   * of locking.
   */
  private static final class InstanceHolder {
    private static final CommonRegistrationStateUseCase_Factory INSTANCE = new CommonRegistrationStateUseCase_Factory();
  }
}
