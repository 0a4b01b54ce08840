/*
 * Looks up the provider for a requested view model class in the injected map, and calls that
 * provider on every create.
 */
package com.vellavik.common.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vellavik.common.app.BaseViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the view models bound into the graph's map (ViewModelKey), each from its own provider,
 * so a view model is built only when a screen asks for it.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out BaseViewModel>, @JvmSuppressWildcards Provider<BaseViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries the exact class key first, then the first key that is a subtype of the requested
        // class, so asking for a base class returns a bound subclass. No match throws
        // IllegalArgumentException.
        val creator = creators.entries.firstOrNull { it.key == modelClass }?.value
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return creator.get() as T
    }
}
