/*
 * Supplies AppUpdateAssets by calling the static AssetForCommonModule.provideAppUpdateAssets
 * directly, without the Companion, and returns the same factory from every create call.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.app_update.AppUpdateAssets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetForCommonModule_ProvideAppUpdateAssetsFactory implements Factory<AppUpdateAssets> {
  @Override
  public AppUpdateAssets get() {
    return provideAppUpdateAssets();
  }

  public static AssetForCommonModule_ProvideAppUpdateAssetsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateAssets provideAppUpdateAssets() {
    // The module is asked anew on every get, and a null return throws a NullPointerException
    // instead of entering the graph.
    return Preconditions.checkNotNull(
        AssetForCommonModule.provideAppUpdateAssets(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AssetForCommonModule_ProvideAppUpdateAssetsFactory INSTANCE = new AssetForCommonModule_ProvideAppUpdateAssetsFactory();
  }
}
