/*
 * Maps a WebPageName to the server's web view name and fetches its URL through the coroutine use
 * case, returned as a Single.
 */
package com.vellavik.common.util.web_page

import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Looks up a web page's URL for a culture through the web views API, for the Rx callers.
 */
class CommonWebPageUseCase @Inject constructor(
    private val getWebViewUseCase: GetWebViewUseCase
) {

    /**
     * Runs on each subscription, and failures arrive as onError.
     */
    fun getWebPageUrl(webPageName: WebPageName, culture: String): Single<String> = rxSingle {
        getWebViewUseCase.getWebViewUrl(webPageName.webViewName, culture)
    }
}
