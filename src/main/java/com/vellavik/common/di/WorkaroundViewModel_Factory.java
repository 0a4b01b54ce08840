/*
 * Builds a new WorkaroundViewModel on every get() call; the factory takes no dependencies, so a
 * single instance, created on first use of create(), serves all callers.
 */
package com.vellavik.common.di;

import dagger.internal.Factory;

public final class WorkaroundViewModel_Factory implements Factory<WorkaroundViewModel> {
  @Override
  public WorkaroundViewModel get() {
    return newInstance();
  }

  public static WorkaroundViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkaroundViewModel newInstance() {
    return new WorkaroundViewModel();
  }

  private static final class InstanceHolder {
    private static final WorkaroundViewModel_Factory INSTANCE = new WorkaroundViewModel_Factory();
  }
}
