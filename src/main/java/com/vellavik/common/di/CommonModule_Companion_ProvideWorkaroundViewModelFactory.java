/*
 * Supplies a BaseViewModel from CommonModule.Companion's provideWorkaroundViewModel() through a
 * Dagger Factory with no inputs. The factory is shared, but get() caches nothing, so each call
 * returns whatever the module method produces at that time.
 */
package com.vellavik.common.di;

import com.vellavik.common.app.BaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideWorkaroundViewModelFactory implements Factory<BaseViewModel> {
  @Override
  public BaseViewModel get() {
    return provideWorkaroundViewModel();
  }

  public static CommonModule_Companion_ProvideWorkaroundViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseViewModel provideWorkaroundViewModel() {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideWorkaroundViewModel());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideWorkaroundViewModelFactory INSTANCE = new CommonModule_Companion_ProvideWorkaroundViewModelFactory();
  }
}
