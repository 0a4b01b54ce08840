package com.vellavik.apps.frameworks.services.authentication

import com.vellavik.apps.frameworks.services.network.HostOverride
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.browser.AnyBrowserMatcher

/**
 * AppAuth's configuration for the login server: any browser, connections through HostOverride.
 */
internal val appAuthConfiguration: AppAuthConfiguration by lazy {
    AppAuthConfiguration.Builder()
        .setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
        .setConnectionBuilder(HostOverride.connectionBuilder)
        .build()
}
