/*
 * Builds ViewModelFactory for Dagger from a map that links each BaseViewModel subclass to a
 * provider of that view model. The map is fetched from creatorsProvider on each get() and passed
 * whole to ViewModelFactory's constructor, and newInstance() does the same for a map already in
 * hand.
 */
package com.vellavik.common.di;

import com.vellavik.common.app.BaseViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  /**
   * Holds a provider of the map rather than the map itself, so the map is resolved only when get()
   * runs.
   */
  private final Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      javax.inject.Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
