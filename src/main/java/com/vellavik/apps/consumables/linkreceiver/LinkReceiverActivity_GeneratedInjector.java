/*
 * Declares a single method that injects dependencies into a LinkReceiverActivity.
 */
package com.vellavik.apps.consumables.linkreceiver;

public interface LinkReceiverActivity_GeneratedInjector {
  void injectLinkReceiverActivity(LinkReceiverActivity linkReceiverActivity);
}
