/*
 * Registers an injector for LoginCompletionActivity with Dagger Android. The module declares a
 * subcomponent that is built from LoginCompletionActivityModule and scoped to the activity, and
 * binds its factory into the map keyed by activity class. When the activity is injected, the
 * lookup by class finds this factory, which creates a fresh subcomponent for that instance.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.login.completion.LoginCompletionActivity;
import com.vellavik.apps.consumables.login.completion.LoginCompletionActivityModule;
import com.vellavik.common.di.DaggerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_BindLoginCompletionActivity.LoginCompletionActivitySubcomponent.class)
public abstract class ActivitiesModule_BindLoginCompletionActivity {
    @DaggerScope(LoginCompletionActivity.class)
    @Subcomponent(modules = LoginCompletionActivityModule.class)
    public interface LoginCompletionActivitySubcomponent extends AndroidInjector<LoginCompletionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginCompletionActivity> {}
    }

    /**
     * The constructor is private, so the class cannot be instantiated and Dagger only reads it as
     * a module.
     */
    private ActivitiesModule_BindLoginCompletionActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LoginCompletionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginCompletionActivitySubcomponent.Factory builder);
}
