/*
 * Fragment counterpart of TiBaseActivity. On attach it tries a reflective inject method on its
 * fragment component, and in onCreate it falls back to App.component() for the tracker. The view
 * methods presenters use work through the host activity and the parent fragment manager.
 */
package com.vellavik.apps.consumables

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.TrackingPair
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import net.grandcentrix.thirtyinch.TiFragment

/**
 * Base of the Java fragments on ThirtyInch presenters: the fragment is its presenter's view and
 * tracks through the app's tracker. Fragments the graph's fragment component injects (an inject
 * method per fragment, from the fragment's _GeneratedInjector) are injected when attached to a
 * screen of the graph; the others read the tracker from the app's component.
 */
abstract class TiBaseFragment<P : TiBasePresenter<V>, V : TiBaseView> : TiFragment<P, V>(), TiBaseView,
    GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    @Inject
    @JvmField
    var mAnalyticsTracker: AnalyticsTracker? = null

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment component is asked for only under a host that holds a graph; under any other
        // host injection is skipped and the fallback in onCreate supplies the tracker.
        if (activity is GeneratedComponentManagerHolder) {
            val component = generatedComponent()
            // Same naming rule as the activity: inject plus this fragment's runtime simple class
            // name, taking exactly that class; with no match nothing is injected.
            component.javaClass.methods
                .firstOrNull { it.name == "inject" + javaClass.simpleName && it.parameterTypes.contentEquals(arrayOf(javaClass)) }
                ?.invoke(component, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onAttach runs before onCreate, so a tracker injected there is already set and is kept.
        if (mAnalyticsTracker == null) mAnalyticsTracker = App.component().analyticsTracker
        super.onCreate(savedInstanceState)
    }

    override fun trackScreen(screenName: String) {
        mAnalyticsTracker?.trackScreen(screenName)
    }

    override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) {
        mAnalyticsTracker?.trackEvent(eventName, *pairs)
    }

    /**
     * Shows or hides the screen's loading indicator (the view with id loading_indicator), if its
     * layout has one.
     */
    override fun showLoadingIndicator(show: Boolean) {
        // view is null before onCreateView and after onDestroyView, so the call does nothing then.
        view?.findViewById<View>(R.id.loading_indicator)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(titleRes: Int, messageRes: Int) {
        ExtendedDialogFragment.newErrorDialog(titleRes, messageRes).show(parentFragmentManager, "")
    }

    /**
     * The dialog's button reaches the screen (the activity), not this fragment.
     */
    override fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int) {
        ExtendedDialogFragment.newErrorDialog(titleRes, messageRes, requestCode).show(parentFragmentManager, "")
    }

    override fun dismissKeyboard() {
        // Focus is read from the host activity; a detached fragment returns here before
        // requireContext could throw.
        val view = activity?.currentFocus ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
