/*
 * Counts started activities and tells listeners when the app enters or leaves the foreground,
 * holding back the background signal while a custom tab is on top.
 */
package com.vellavik.common.app

import android.app.Activity
import com.vellavik.multiplatform.utils.ForegroundChecker
import com.vellavik.multiplatform.utils.ForegroundListener
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleForegroundChecker(
    private val customTabsChecker: CustomTabsChecker,
) : SimpleActivityLifecycleCallbacks, ForegroundChecker {

    private val listenerList = mutableListOf<ForegroundListener>()

    override fun register(listener: ForegroundListener) {
        listenerList.add(listener)
    }
    override fun unregister(listener: ForegroundListener) {
        listenerList.remove(listener)
    }

    private var activityCount: AtomicInteger = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        // getAndIncrement returns the count before this start, so listeners fire only when it goes
        // from 0 to 1.
        if (activityCount.getAndIncrement() < 1) {
            listenerList.forEach { listener -> listener.onForegroundStateChange(true) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The background signal fires only when the count falls below one and no custom tab is on
        // top.
        if (activityCount.decrementAndGet() < 1 && !customTabsChecker.areOpen(activity)) {
            listenerList.forEach { listener -> listener.onForegroundStateChange(false) }
        }
    }

    fun onBootCompleted() {
        listenerList.forEach { listener -> listener.onForegroundStateChange(false) }
    }
}
