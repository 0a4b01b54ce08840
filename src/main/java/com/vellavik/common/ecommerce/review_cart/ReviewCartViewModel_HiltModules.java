package com.vellavik.common.ecommerce.review_cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("KotlinInternal")
public final class ReviewCartViewModel_HiltModules {
  private ReviewCartViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("KotlinInternal")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must equal KeyModule's string, the fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.vellavik.common.ecommerce.review_cart.ReviewCartViewModel")
    public abstract ViewModel binds(ReviewCartViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("KotlinInternal")
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the set of view model keys Hilt permits.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.vellavik.common.ecommerce.review_cart.ReviewCartViewModel";
    }
  }
}
