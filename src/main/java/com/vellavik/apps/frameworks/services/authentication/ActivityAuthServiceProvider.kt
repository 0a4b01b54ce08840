/*
 * Supplies an AppAuth AuthorizationService built on the most recently created Activity, or one
 * built on the application context when no activity is tracked. The lifecycle callbacks change the
 * tracked activity and dispose the cached service, and getAuthorizationService rebuilds the cache
 * lazily on its next call; all of this runs under updateLock.
 */
package com.vellavik.apps.frameworks.services.authentication

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import net.openid.appauth.AuthorizationService

class ActivityAuthServiceProvider(private val appContext: Context) :
    AuthorizationServiceProvider,
    Application.ActivityLifecycleCallbacks {

    /**
     * Built on first fallback use and never disposed; it is returned whenever no activity is
     * tracked.
     */
    private val appContextAuthorizationService by lazy {
        AuthorizationService(appContext, appAuthConfiguration)
    }

    private val updateLock = Any()

    private var authService: AuthorizationService? = null
    private var activeActivity: Activity? = null

    override fun getAuthorizationService(): AuthorizationService {
        return synchronized(updateLock) {
            var service = authService
            if (service == null) {
                service = activeActivity?.let { activeActivity ->
                    AuthorizationService(activeActivity, appAuthConfiguration)
                        .also { authService = it }
                }
            }

            service ?: appContextAuthorizationService
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(updateLock) {
            // Each newly created activity replaces the tracked one, so the previous activity's
            // service is disposed and the next call builds one on the new activity.
            invalidateCache(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(updateLock) {
            // Destroying an older activity leaves the current activity and its service in place.
            if (activeActivity == activity) {
                invalidateCache(null)
            }
        }
    }

    /**
     * Callers must hold updateLock, since this resets both shared fields.
     */
    private fun invalidateCache(activity: Activity?) {
        activeActivity = activity
        authService?.dispose()
        authService = null
    }

    // region not used
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }
    // endregion
}
