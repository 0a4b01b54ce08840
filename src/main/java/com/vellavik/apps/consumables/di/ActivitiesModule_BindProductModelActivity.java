/*
 * Registers an injector for ProductModelActivity with Dagger Android through a subcomponent that
 * is scoped to the activity and built with ProductModelActivityModule. The subcomponent's factory
 * is bound into the class-keyed injector map. Injecting the activity looks up this factory by
 * ProductModelActivity.class and builds a new subcomponent for it.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivityModule;
import com.vellavik.common.di.DaggerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_BindProductModelActivity.ProductModelActivitySubcomponent.class)
public abstract class ActivitiesModule_BindProductModelActivity {
    @DaggerScope(ProductModelActivity.class)
    @Subcomponent(modules = ProductModelActivityModule.class)
    public interface ProductModelActivitySubcomponent extends AndroidInjector<ProductModelActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProductModelActivity> {}
    }

    private ActivitiesModule_BindProductModelActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ProductModelActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductModelActivitySubcomponent.Factory builder);
}
