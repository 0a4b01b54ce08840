/*
 * Declares a single method that injects dependencies into a MyMachinesActivity.
 */
package com.vellavik.apps.consumables.mymachines;

public interface MyMachinesActivity_GeneratedInjector {
  void injectMyMachinesActivity(MyMachinesActivity myMachinesActivity);
}
