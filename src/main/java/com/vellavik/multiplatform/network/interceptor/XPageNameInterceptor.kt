/*
 * Installs an HttpSend interceptor that, before each request is executed, adds a header carrying
 * the current screen name from the injected provider.
 */
package com.vellavik.multiplatform.network.interceptor

import com.vellavik.multiplatform.DependencyProvider
import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/**
 * An interceptor which appends the current screen's name as HTTP header into every call as `x-request-id` key.
 */
internal fun HttpClient.xPageNameInterceptor(
    screenNameProvider: DependencyProvider<ScreenNameProvider> = GlobalDependencies.screenNameProvider,
) {
    // The provider is read on every call rather than once at install time, so each request carries
    // the screen shown when it is sent.
    plugin(HttpSend).intercept { request -> execute(request.appendXPageNameHeader(screenNameProvider.get().currentScreenName)) }
}

/**
 * Because apply returns the same builder, the request is changed in place and then handed on to
 * execute.
 */
private fun HttpRequestBuilder.appendXPageNameHeader(pageName: String) = apply {
    header(X_PAGE_NAME, pageName)
}

private const val X_PAGE_NAME = "x-request-id"
