/*
 * Hilt base that CartFragment extends. The fragment's component comes from a lazily built
 * FragmentComponentManager, and injection runs in onAttach. The layout inflater gets a context
 * wrapper tied to this fragment. The default ViewModel factory is wrapped by Hilt's, so
 * hiltViewModel can build injected models.
 */
package com.vellavik.apps.consumables.home.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of [CartFragment] (what Hilt generates for an @AndroidEntryPoint fragment): injects it
 * from the graph's fragment component, a child of its activity's component, when it is attached.
 */
abstract class Hilt_CartFragment : Fragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Guards inject so that a second onAttach, as after a detach and reattach, does not inject the
     * fragment again.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {
        // Casts this to CartFragment, so only CartFragment may extend this class.
        if (!injected) {
            injected = true
            (generatedComponent() as CartFragment_GeneratedInjector).injectCartFragment(this as CartFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
