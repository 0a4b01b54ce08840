/*
 * Builds LocalFeatureFlagsViewModel instances from a SavedStateHandle provider. get() takes a
 * handle from the provider on every call and passes it to newInstance, which calls the view model
 * constructor, so each call yields a new view model. create and the constructor only store the
 * provider, without checks.
 */
package com.vellavik.common.util.local_feature_flags;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalFeatureFlagsViewModel_Factory implements Factory<LocalFeatureFlagsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LocalFeatureFlagsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocalFeatureFlagsViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static LocalFeatureFlagsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocalFeatureFlagsViewModel_Factory(savedStateHandleProvider);
  }

  public static LocalFeatureFlagsViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LocalFeatureFlagsViewModel(savedStateHandle);
  }
}
