/*
 * Dagger module that binds ProductModelActivity as the ArgumentProvider<String> for its own scope,
 * so consumers get the model URL from getArgument.
 */
package com.vellavik.apps.consumables.pim.productmodel

import com.vellavik.common.ArgumentProvider
import com.vellavik.common.di.DaggerScope

import dagger.Binds
import dagger.Module

@Module
abstract class ProductModelActivityModule private constructor() {

    @Binds
    @DaggerScope(ProductModelActivity::class)
    abstract fun bindUrlProvider(activity: ProductModelActivity): ArgumentProvider<String>
}
