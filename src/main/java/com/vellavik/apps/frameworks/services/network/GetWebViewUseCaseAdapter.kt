/*
 * Exposes the coroutine-based web view use case to RxJava callers as a Single.
 */
package com.vellavik.apps.frameworks.services.network

import com.vellavik.multiplatform.service.web_views.GetWebViewUseCase
import com.vellavik.multiplatform.service.web_views.WebViewName
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class GetWebViewUseCaseAdapter @Inject constructor(
    private val getWebViewUseCase: GetWebViewUseCase
) {

    /**
     * rxSingle starts the suspend call only on subscription and runs it again for every
     * subscriber. The resolved URL is emitted as success, and any thrown exception arrives as
     * onError.
     */
    fun getWebViewUrl(viewName: WebViewName, locale: String): Single<String> = rxSingle {
        getWebViewUseCase.getWebViewUrl(viewName, locale)
    }
}
