package com.vellavik.apps.consumables

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.vellavik.apps.consumables.notifications.PushNotificationClickController
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.TrackingPair
import net.grandcentrix.thirtyinch.TiActivity

/**
 * Base of the Java screens on ThirtyInch presenters: the screen is its presenter's view, tracks
 * through the app's tracker and opens the link of a tapped push notification while it is in front.
 * Screens injected by the graph get both fields set before onCreate; the others read them from
 * the app's component.
 */
abstract class TiBaseActivity<P : TiBasePresenter<V>, V : TiBaseView> : TiActivity<P, V>(), TiBaseView {

    @JvmField
    var mAnalyticsTracker: AnalyticsTracker? = null

    @JvmField
    var mPushNotificationClickController: PushNotificationClickController? = null

    private var upAsBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (mAnalyticsTracker == null) mAnalyticsTracker = App.component().analyticsTracker
        if (mPushNotificationClickController == null)
            mPushNotificationClickController = App.component().pushNotificationBrowserController
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mPushNotificationClickController?.observeNotificationClick { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun trackScreen(screenName: String) {
        mAnalyticsTracker?.trackScreen(screenName)
    }

    override fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>) {
        mAnalyticsTracker?.trackEvent(eventName, *pairs)
    }

    /**
     * With true, the toolbar's home button acts as back and leaves the screen, instead of
     * navigating up to the parent screen.
     */
    protected fun setUpAsBack(upAsBack: Boolean) {
        this.upAsBack = upAsBack
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (upAsBack) onBackPressedDispatcher.onBackPressed() else onSupportNavigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!super.onSupportNavigateUp()) finish()
        return true
    }
}
