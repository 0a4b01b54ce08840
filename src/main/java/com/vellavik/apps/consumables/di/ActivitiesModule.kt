/*
 * Registers three activities with dagger-android. Each abstract method makes Dagger generate a
 * subcomponent for that activity, under its own DaggerScope, and the application component
 * includes this module so it can inject them. Modules named in an annotation add bindings only
 * inside that activity's subcomponent, so the guest login subcomponent sees only parent bindings.
 */
package com.vellavik.apps.consumables.di

import com.vellavik.apps.consumables.login.completion.LoginCompletionActivity
import com.vellavik.apps.consumables.login.completion.LoginCompletionActivityModule
import com.vellavik.apps.consumables.login.guest.GuestLoginCompletionActivity
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivityModule
import com.vellavik.common.di.DaggerScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivitiesModule {

    @DaggerScope(LoginCompletionActivity::class)
    @ContributesAndroidInjector(modules = [LoginCompletionActivityModule::class])
    abstract fun bindLoginCompletionActivity(): LoginCompletionActivity

    @DaggerScope(GuestLoginCompletionActivity::class)
    @ContributesAndroidInjector
    abstract fun bindGuestLoginCompletionActivity(): GuestLoginCompletionActivity

    @DaggerScope(ProductModelActivity::class)
    @ContributesAndroidInjector(modules = [ProductModelActivityModule::class])
    abstract fun bindProductModelActivity(): ProductModelActivity
}
