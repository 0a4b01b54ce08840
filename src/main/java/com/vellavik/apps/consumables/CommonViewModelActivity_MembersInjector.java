/*
 * Fills two fields of a CommonViewModelActivity, for any view-model and binding type pair, from
 * two providers stored at construction. injectMembers first sets the android injector through the
 * library's DaggerAppCompatActivity injector, then sets viewModelFactory through this class's own
 * static method.
 */
package com.vellavik.apps.consumables;

import androidx.viewbinding.ViewBinding;

import com.vellavik.common.app.BaseViewModel;
import com.vellavik.common.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CommonViewModelActivity_MembersInjector<VM extends BaseViewModel, B extends ViewBinding> implements MembersInjector<CommonViewModelActivity<VM, B>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CommonViewModelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Generic factory; VM and B are inferred from the caller's target type and change nothing about
  // which values are injected.
  public static <VM extends BaseViewModel, B extends ViewBinding> MembersInjector<CommonViewModelActivity<VM, B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CommonViewModelActivity_MembersInjector<VM, B>(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommonViewModelActivity<VM, B> instance) {
    // Sets the android injector through DaggerAppCompatActivity_MembersInjector rather than a
    // method here. That static method accepts this activity as a DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends BaseViewModel, B extends ViewBinding> void injectViewModelFactory(
      CommonViewModelActivity<VM, B> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
