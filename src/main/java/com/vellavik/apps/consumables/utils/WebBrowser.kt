/*
 * Opens a URL in a Custom Tab tinted with the theme's primary colour. The tab is pinned to the
 * browser package that BrowserSelector picks, when it finds one.
 */
package com.vellavik.apps.consumables.utils

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.vellavik.apps.consumables.R
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserSelector

object WebBrowser {

  fun launch(context: Context, url: String) {
    val customTabsIntent = CustomTabsIntent.Builder()
        .setToolbarColor(ColorUtils.getThemeColor(context, R.attr.colorPrimary))
        .build()

    val customTabsPackage: String? = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE)?.packageName

    // With no selected package, the intent stays unpinned and the system chooses which app handles
    // the URL.
    if (customTabsPackage != null) customTabsIntent.intent.setPackage(customTabsPackage)

    customTabsIntent.launchUrl(context, Uri.parse(url))
  }
}
