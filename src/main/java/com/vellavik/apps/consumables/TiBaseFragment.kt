package com.vellavik.apps.consumables

import android.os.Bundle
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.TrackingPair
import net.grandcentrix.thirtyinch.TiFragment

/**
 * Base of the Java fragments on ThirtyInch presenters: the fragment is its presenter's view and
 * tracks through the app's tracker (set by the graph's injector, else read from the app's
 * component).
 */
abstract class TiBaseFragment<P : TiBasePresenter<V>, V : TiBaseView> : TiFragment<P, V>(), TiBaseView {

    @JvmField
    var mAnalyticsTracker: AnalyticsTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (mAnalyticsTracker == null) mAnalyticsTracker = App.component().analyticsTracker
        super.onCreate(savedInstanceState)
    }

    override fun trackScreen(screenName: String) {
        mAnalyticsTracker?.trackScreen(screenName)
    }

    override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) {
        mAnalyticsTracker?.trackEvent(eventName, *pairs)
    }
}
