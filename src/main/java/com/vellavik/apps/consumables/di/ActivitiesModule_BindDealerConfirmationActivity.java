/*
 * Registers DealerOrderConfirmationActivity for Android injection. The @Binds method puts the
 * subcomponent's factory into a map keyed by the activity class. When that activity is injected,
 * the factory found under its key creates this subcomponent, which then fills the activity's
 * fields.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationActivity;
import com.vellavik.common.di.DaggerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivitiesModule_BindDealerConfirmationActivity.DealerOrderConfirmationActivitySubcomponent.class
)
public abstract class ActivitiesModule_BindDealerConfirmationActivity {
  /**
   * The constructor is private because this class is only read for its annotations and is never
   * created.
   */
  private ActivitiesModule_BindDealerConfirmationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DealerOrderConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DealerOrderConfirmationActivitySubcomponent.Factory builder);

  @DaggerScope(DealerOrderConfirmationActivity.class)
  @Subcomponent
  public interface DealerOrderConfirmationActivitySubcomponent extends AndroidInjector<DealerOrderConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DealerOrderConfirmationActivity> {}
  }
}
