/*
 * Injects DynamicWebBrowserActivity once, from a context-available listener, and keeps Hilt's
 * saved-state holder in step with the activity: it is prepared after onCreate, cleared after
 * onDestroy and used by the view model factory.
 */
package com.vellavik.common.util.browser

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.vellavik.common.app.CommonActivity
import com.vellavik.common.app.CommonActivityConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of [DynamicWebBrowserActivity] (what Hilt generates for an @AndroidEntryPoint activity):
 * injects it from the app graph's activity component as soon as its context is available, and
 * gives its view models Hilt's factory.
 */
abstract class Hilt_DynamicWebBrowserActivity(activityConfig: CommonActivityConfig) :
    CommonActivity(activityConfig), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Keeps injection to once per instance, even if inject() is reached again.
     */
    private var injected = false

    init {
        // Dispatched inside super.onCreate, before the subclass's onCreate continues, so injected
        // fields are usable there.
        addOnContextAvailableListener { inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an invalid holder receives the default creation extras, which Hilt needs to build a
        // SavedStateHandle for view models.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Requires this instance to be a DynamicWebBrowserActivity, or the cast fails.
     */
    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as DynamicWebBrowserActivity_GeneratedInjector)
                .injectDynamicWebBrowserActivity(this as DynamicWebBrowserActivity)
        }
    }

    /**
     * Hilt view models come from Hilt's factory, and all others fall back to the default factory
     * passed in.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
