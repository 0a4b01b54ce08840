/*
 * Satisfies ProvideFittingGuideUrlUseCase by passing each catalog locale to a single
 * DefaultProvideFittingGuideUrlUseCase held by this instance.
 */
package com.vellavik.multiplatform.feature.web

/**
 * Delegates to [DefaultProvideFittingGuideUrlUseCase].
 */
class SharedProvideFittingGuideUrlUseCase: ProvideFittingGuideUrlUseCase {
    private val delegate = DefaultProvideFittingGuideUrlUseCase()

    override fun getFittingGuideUrl(catalogLocale: String): String = delegate.getFittingGuideUrl(catalogLocale)
}
