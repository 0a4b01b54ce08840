/*
 * Interface with one method that takes an App instance and returns nothing.
 */
package com.vellavik.apps.consumables;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
