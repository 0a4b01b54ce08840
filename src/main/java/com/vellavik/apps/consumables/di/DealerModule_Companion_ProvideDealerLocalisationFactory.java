/*
 * Hands out DealerLocalisation from DealerModule.Companion.provideDealerLocalisation, which takes
 * no inputs. The factory therefore has no fields, and a single shared factory object serves every
 * caller.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.dealers.DealerLocalisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealerModule_Companion_ProvideDealerLocalisationFactory implements Factory<DealerLocalisation> {
  @Override
  public DealerLocalisation get() {
    return provideDealerLocalisation();
  }

  public static DealerModule_Companion_ProvideDealerLocalisationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DealerLocalisation provideDealerLocalisation() {
    return Preconditions.checkNotNull(DealerModule.Companion.provideDealerLocalisation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, when create() first touches InstanceHolder, so
   * create() returns the same object every time.
   */
  private static final class InstanceHolder {
    private static final DealerModule_Companion_ProvideDealerLocalisationFactory INSTANCE = new DealerModule_Companion_ProvideDealerLocalisationFactory();
  }
}
