/*
 * Registers GuestLoginCompletionActivity for Android injection. The @Binds method adds the
 * subcomponent factory to a map keyed by the activity's class. An injection request for that
 * activity then looks up the factory, creates the subcomponent and lets it inject the activity.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.login.guest.GuestLoginCompletionActivity;
import com.vellavik.common.di.DaggerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivitiesModule_BindGuestLoginCompletionActivity.GuestLoginCompletionActivitySubcomponent.class
)
public abstract class ActivitiesModule_BindGuestLoginCompletionActivity {
  private ActivitiesModule_BindGuestLoginCompletionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GuestLoginCompletionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GuestLoginCompletionActivitySubcomponent.Factory builder);

  @DaggerScope(GuestLoginCompletionActivity.class)
  @Subcomponent
  public interface GuestLoginCompletionActivitySubcomponent extends AndroidInjector<GuestLoginCompletionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuestLoginCompletionActivity> {}
  }
}
