/*
 * Requests a named web view with a GET to the path built by urlForBff, adding the catalog locale
 * and any caller-supplied query parameters. The result is the response's Location header, not its
 * body. A response without that header throws NoWebViewFoundException. A process-wide object
 * delegates every call to one default instance.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse

// Retrieves web view urls through the lenient client; the url is taken from the
// Location header of the response
internal class DefaultLenientWebViewsApi(
  private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
  private val client: HttpClient = getAuthenticatedLenientClient(),
) : LenientWebViewsApi {
  override suspend fun getWebViewUrl(
    viewName: WebViewName,
    locale: String,
    vararg extraParams: Pair<String, String>,
  ): String {
    return client
      .get {
        urlForBff(appConfigProvider, "/v1/web-views/${viewName.name}")

        appendCatalogLocale(locale)

        // Each pair becomes one query parameter, sent in the order given.
        extraParams.forEach { parameter(it.first, it.second) }
      }
      .extractLocationHeader(viewName)
  }

  private fun HttpResponse.extractLocationHeader(viewName: WebViewName): String {
    // Ktor's header lookup ignores case, and when there are several Location values only the first
    // is returned.
    return this.headers[HEADER_LOCATION] ?: throw NoWebViewFoundException(viewName)
  }

  companion object {
    private const val HEADER_LOCATION = "Location"
  }
}

/**
 * The one process-wide DefaultLenientWebViewsApi, created on first access.
 */
object SharedLenientWebViewsApi : LenientWebViewsApi by DefaultLenientWebViewsApi()
