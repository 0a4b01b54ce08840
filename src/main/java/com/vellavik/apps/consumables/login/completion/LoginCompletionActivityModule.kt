/*
 * Adds LoginCompletionViewModel to Dagger's view-model map under its class key, so the view-model
 * factory can build it when asked for that class.
 */
package com.vellavik.apps.consumables.login.completion

import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LoginCompletionActivityModule private constructor() {
    @Binds
    @IntoMap
    @ViewModelKey(LoginCompletionViewModel::class)
    abstract fun bindLoginCompletionViewModel(viewModel: LoginCompletionViewModel): BaseViewModel
}
