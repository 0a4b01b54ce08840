/*
 * Supplies AppUpdateAssets from the Companion of AssetForCommonModule; since it has no
 * dependencies, create always returns one shared factory instance.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.app_update.AppUpdateAssets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetForCommonModule_Companion_ProvideAppUpdateAssetsFactory implements Factory<AppUpdateAssets> {
  @Override
  public AppUpdateAssets get() {
    return provideAppUpdateAssets();
  }

  public static AssetForCommonModule_Companion_ProvideAppUpdateAssetsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppUpdateAssets provideAppUpdateAssets() {
    // Reads from the Companion, whereas the other AppUpdateAssets factory calls
    // AssetForCommonModule directly; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        AssetForCommonModule.Companion.provideAppUpdateAssets(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AssetForCommonModule_Companion_ProvideAppUpdateAssetsFactory INSTANCE = new AssetForCommonModule_Companion_ProvideAppUpdateAssetsFactory();
  }
}
