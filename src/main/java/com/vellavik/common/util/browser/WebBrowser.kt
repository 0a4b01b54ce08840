/*
 * Opens URLs in Chrome Custom Tabs, either from Compose effects fed by a state holding a URL or a
 * string resource id, or directly through a Context extension. launchBrowser chooses the path:
 * without an abort callback it launches a plain custom tab; with one it first tries to bind the
 * Chrome custom tabs service. Once bound, the tab is launched inside the connection callback with
 * a session whose callback forwards aborted navigations. If no activity can handle the launch,
 * onLaunchFail is called.
 */
package com.vellavik.common.util.browser

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.vellavik.common.R
import com.vellavik.common.compose.effect.StateTriggeredEffect

@Composable
fun LaunchInBrowserEffect(
    state: MutableState<String?>,
    onLaunchFail: () -> Unit,
    onNavigationAborted: (() -> Unit)? = null
) {
    val context = LocalContext.current
    StateTriggeredEffect(state) { url ->
        context.launchInAppBrowser(url, onLaunchFail, onNavigationAborted)
    }
}

@Composable
fun LaunchInBrowserFromResEffect(
    state: MutableState<Int?>,
    onLaunchFail: () -> Unit
) {
    val context = LocalContext.current
    // The resource id is resolved to text before launching, and no abort callback is passed, so
    // this path always takes the plain custom tab route.
    StateTriggeredEffect(state) { resId ->
        context.launchInAppBrowser(context.getString(resId), onLaunchFail)
    }
}

fun Context.launchInAppBrowser(
    url: String,
    onLaunchFail: () -> Unit,
    onNavigationAborted: (() -> Unit)? = null
) {
    // The toolbar colour is passed as a resource id and resolved to a colour value later through
    // ContextCompat.getColor.
    launchBrowser(this, url, R.color.blueDark, onLaunchFail, onNavigationAborted)
}

private fun launchBrowser(
    ctx: Context,
    url: String,
    color: Int,
    onLaunchFail: () -> Unit,
    onNavigationAborted: (() -> Unit)? = null
) {
    // Fall back to a plain custom tab when the Chrome service cannot be bound
    if (onNavigationAborted == null) {
        // Without an abort listener there is no navigation event to observe, so no service binding
        // is attempted.
        launchCustomTabs(ctx, url, color, onLaunchFail)
    } else if (!launchCustomTabsWithServiceConnection(
            ctx, url, color, onLaunchFail, onNavigationAborted
        )
    ) {
        // Reached when bindCustomTabsService returns false, for example when Chrome is not
        // installed.
        launchCustomTabs(ctx, url, color, onLaunchFail)
    }
}

private fun launchCustomTabs(
    ctx: Context,
    url: String,
    toolbarColorRes: Int,
    onLaunchFail: () -> Unit
) {
    try {
        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(ctx, toolbarColorRes))
                    .build()
            )
            .build()
            .apply {
                launchUrl(ctx, url.toUri())
            }
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; any other exception from launchUrl propagates
        // to the caller.
        onLaunchFail()
    }
}

private fun launchCustomTabsWithServiceConnection(
    ctx: Context,
    url: String,
    toolbarColorRes: Int,
    onLaunchFail: () -> Unit,
    onNavigationAborted: () -> Unit
): Boolean = CustomTabsClient.bindCustomTabsService(
    ctx,
    "com.android.chrome",
    object : CustomTabsServiceConnection() {

        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            // newSession can return null; the tab is then launched without a session, so abort
            // events are not delivered.
            val session: CustomTabsSession? = client.newSession(createCustomTabsCallback())

            val builder = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(ctx, toolbarColorRes))
                        .build()
                )

            session?.let { custTabSession -> builder.setSession(custTabSession) }

            val customTabsIntent = builder.build()
            // Warms up the browser before the launch; the result of warmup is ignored.
            client.warmup(URL_PREFETCH_WARMUP)

            try {
                // The launch happens after binding completes, so onLaunchFail can run after
                // launchBrowser has already returned.
                customTabsIntent.launchUrl(ctx, url.toUri())
            } catch (e: ActivityNotFoundException) {
                onLaunchFail()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

        private fun createCustomTabsCallback(): CustomTabsCallback {
            return object : CustomTabsCallback() {
                override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                    // Every navigation event other than NAVIGATION_ABORTED is ignored.
                    when (navigationEvent) {
                        NAVIGATION_ABORTED -> {
                            onNavigationAborted()
                        }
                    }
                }
            }
        }
    }
)

private const val URL_PREFETCH_WARMUP = 0L
