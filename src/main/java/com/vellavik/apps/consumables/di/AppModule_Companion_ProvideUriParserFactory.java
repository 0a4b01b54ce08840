/*
 * Supplies a UriParser from AppModule.Companion, with no inputs, through a single shared factory
 * that create returns every time.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.util.UriParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideUriParserFactory implements Factory<UriParser> {
  @Override
  public UriParser get() {
    return provideUriParser();
  }

  public static AppModule_Companion_ProvideUriParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks the module again on each call and rejects a null result with a NullPointerException.
   */
  public static UriParser provideUriParser() {
    return Preconditions.checkNotNull(
        AppModule.Companion.provideUriParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created once, on the first use of create, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideUriParserFactory INSTANCE = new AppModule_Companion_ProvideUriParserFactory();
  }
}
