/*
 * Declares how a fitting guide URL is derived from a catalog locale.
 */
package com.vellavik.multiplatform.feature.web

public interface ProvideFittingGuideUrlUseCase {
    public fun getFittingGuideUrl(catalogLocale: String): String
}
