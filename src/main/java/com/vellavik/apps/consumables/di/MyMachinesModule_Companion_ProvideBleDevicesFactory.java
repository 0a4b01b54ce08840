/*
 * Supplies BleDevices from MyMachinesModule.Companion.provideBleDevices, which takes no inputs.
 * The stateless factory is shared through InstanceHolder, while each get() still reaches the
 * module and rejects null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.mymachines.BleDevices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMachinesModule_Companion_ProvideBleDevicesFactory implements Factory<BleDevices> {
  @Override
  public BleDevices get() {
    return provideBleDevices();
  }

  public static MyMachinesModule_Companion_ProvideBleDevicesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BleDevices provideBleDevices() {
    return Preconditions.checkNotNull(MyMachinesModule.Companion.provideBleDevices(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this once, when InstanceHolder is first accessed, so create() always
     * returns this same object.
     */
    private static final MyMachinesModule_Companion_ProvideBleDevicesFactory INSTANCE = new MyMachinesModule_Companion_ProvideBleDevicesFactory();
  }
}
