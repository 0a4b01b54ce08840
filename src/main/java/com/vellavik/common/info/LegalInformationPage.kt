/*
 * Lists the legal pages, each pairing a title string resource with the web view it opens, and
 * all() returns them in a fixed order.
 */
package com.vellavik.common.info

import androidx.annotation.StringRes
import com.vellavik.common.R
import com.vellavik.multiplatform.service.web_views.WebViewName

sealed class LegalInformationPage(
    @StringRes val titleRes: Int,
    val webViewName: WebViewName
) {

    companion object {
        /**
         * Builds a new list on each call, so a new page object must also be added here to appear
         * in it.
         */
        fun all(): List<LegalInformationPage> {
            return listOf(
                TermsOfUse,
                PrivacyPolicy
            )
        }
    }

    data object TermsOfUse : LegalInformationPage(
        R.string.information_terms_of_use,
        webViewName = WebViewName.MyVellavikTerms
    )

    data object PrivacyPolicy : LegalInformationPage(
        R.string.information_privacy_policy,
        webViewName = WebViewName.PrivacyPolicy
    )
}
