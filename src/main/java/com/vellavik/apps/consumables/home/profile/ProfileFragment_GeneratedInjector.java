/*
 * Declares one method through which a ProfileFragment receives its dependencies.
 */
package com.vellavik.apps.consumables.home.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
