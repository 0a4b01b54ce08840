/*
 * Base activity that joins ThirtyInch presenters to the app's graph and to screen-level services.
 * Before onCreate it uses reflection to find an inject method named after the subclass on the
 * activity component, and calls it. It then fills any field still null from App.component(), so
 * the tracker and notification controller are set either way. onResume starts observing
 * push-notification taps. The view methods presenters call are implemented here once for all
 * screens.
 */
package com.vellavik.apps.consumables

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment
import android.view.MenuItem
import com.vellavik.apps.consumables.notifications.PushNotificationClickController
import com.vellavik.apps.consumables.tracking.AnalyticsTracker
import com.vellavik.apps.consumables.tracking.TrackingPair
import com.vellavik.common.app_update.AppUpdateActivity
import com.vellavik.common.app_update.AppUpdateHandler
import com.vellavik.multiplatform.feature.app_update.AppUpdateScreenConfig
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import net.grandcentrix.thirtyinch.TiActivity

/**
 * Base of the Java screens on ThirtyInch presenters: the screen is its presenter's view, tracks
 * through the app's tracker, opens the link of a tapped push notification while it is in front and
 * the update screen when its presenter finds an update.
 * Screens the graph's activity component injects (an inject method per screen, from the screen's
 * _GeneratedInjector) are injected before onCreate and host the graph's fragments; the others read
 * the two fields from the app's component.
 */
abstract class TiBaseActivity<P : TiBasePresenter<V>, V : TiBaseView> : TiActivity<P, V>(), TiBaseView,
    AppUpdateHandler, GeneratedComponentManagerHolder {

    /**
     * Lazy, so the component manager is made only when first asked for, normally in onCreate.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    @Inject
    @JvmField
    var mAnalyticsTracker: AnalyticsTracker? = null

    @Inject
    @JvmField
    var mPushNotificationClickController: PushNotificationClickController? = null

    /**
     * False by default, so the home button navigates up.
     */
    private var upAsBack = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, where the activity restores its fragments, so the fields are
        // in place before any of them attach.
        val component = generatedComponent()
        // The method must be named inject plus the runtime simple class name and take exactly that
        // class: for OrderActivity it looks for injectOrderActivity(OrderActivity). A further
        // subclass looks for its own name, and with no match nothing is injected.
        component.javaClass.methods
            .firstOrNull { it.name == "inject" + javaClass.simpleName && it.parameterTypes.contentEquals(arrayOf(javaClass)) }
            ?.invoke(component, this)
        // Fallback for screens without such a method; an injected value is never replaced.
        if (mAnalyticsTracker == null) mAnalyticsTracker = App.component().analyticsTracker
        if (mPushNotificationClickController == null)
            mPushNotificationClickController = App.component().pushNotificationBrowserController
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume with a new lambda, so a tapped link opens from whichever screen
        // is in front.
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
     * Shows or hides the screen's loading indicator (the view with id loading_indicator), if its
     * layout has one.
     */
    override fun showLoadingIndicator(show: Boolean) {
        findViewById<View>(R.id.loading_indicator)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showErrorMessage(titleRes: Int, messageRes: Int) {
        ExtendedDialogFragment.newErrorDialog(titleRes, messageRes).show(supportFragmentManager, "")
    }

    override fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int) {
        ExtendedDialogFragment.newErrorDialog(titleRes, messageRes, requestCode).show(supportFragmentManager, "")
    }

    override fun showAppUpdateScreen(isMandatory: Boolean) {
        startActivity(AppUpdateActivity.createIntent(this, AppUpdateScreenConfig(mandatoryUpdate = isMandatory)))
    }

    override fun dismissKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val view = currentFocus ?: return
        (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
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
            // Up-as-back goes through the back dispatcher, so registered back callbacks still get
            // to handle it.
            if (upAsBack) onBackPressedDispatcher.onBackPressed() else onSupportNavigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // When there is no parent to navigate up to, the screen finishes instead, so the home
        // button leaves either way; true marks the event handled.
        if (!super.onSupportNavigateUp()) finish()
        return true
    }
}
