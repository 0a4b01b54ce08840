/*
 * Supplies a SqlBrite that needs no inputs. create hands out one shared factory, and each get call
 * asks StorageModule.Companion.provideSqlBrite for a value, throwing a NullPointerException if it
 * is null.
 */
package com.vellavik.apps.consumables.di;

import com.squareup.sqlbrite2.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_Companion_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  @Override
  public SqlBrite get() {
    return provideSqlBrite();
  }

  public static StorageModule_Companion_ProvideSqlBriteFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SqlBrite provideSqlBrite() {
    return Preconditions.checkNotNull(
        StorageModule.Companion.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built when the holder class is first used from create, and the JVM runs that
   * initialization only once.
   */
  private static final class InstanceHolder {
    private static final StorageModule_Companion_ProvideSqlBriteFactory INSTANCE = new StorageModule_Companion_ProvideSqlBriteFactory();
  }
}
