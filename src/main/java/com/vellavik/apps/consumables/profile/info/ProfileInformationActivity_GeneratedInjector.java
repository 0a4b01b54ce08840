/*
 * Declares one method that injects dependencies into a ProfileInformationActivity.
 */
package com.vellavik.apps.consumables.profile.info;

public interface ProfileInformationActivity_GeneratedInjector {
  void injectProfileInformationActivity(ProfileInformationActivity profileInformationActivity);
}
