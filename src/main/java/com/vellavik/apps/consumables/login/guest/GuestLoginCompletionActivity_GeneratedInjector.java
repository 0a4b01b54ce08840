/*
 * Declares a single method that injects dependencies into a GuestLoginCompletionActivity.
 */
package com.vellavik.apps.consumables.login.guest;

public interface GuestLoginCompletionActivity_GeneratedInjector {
  void injectGuestLoginCompletionActivity(GuestLoginCompletionActivity guestLoginCompletionActivity);
}
