/*
 * Supplies UriParser from CommonModule.Companion through a shared, input-free Dagger Factory, and
 * each get() calls the module method again.
 */
package com.vellavik.common.di;

import com.vellavik.common.util.UriParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideUriParserFactory implements Factory<UriParser> {
  @Override
  public UriParser get() {
    return provideUriParser();
  }

  public static CommonModule_Companion_ProvideUriParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UriParser provideUriParser() {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // parser.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideUriParser());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideUriParserFactory INSTANCE = new CommonModule_Companion_ProvideUriParserFactory();
  }
}
