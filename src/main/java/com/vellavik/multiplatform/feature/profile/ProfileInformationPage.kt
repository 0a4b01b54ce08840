/*
 * Lists the pages of the profile's information section, each pairing a title string with the
 * analytics event sent for it. Pages fall into two sealed families: ones that open a named web
 * view and ones rendered natively. A when over the type can therefore route each page without a
 * default branch. The companion's all() fixes which pages appear and in what order.
 */
package com.vellavik.multiplatform.feature.profile

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.web_views.WebViewName
import com.vellavik.multiplatform.utils.resources.StringResFormat

public sealed interface ProfileInformationPage {
    public val titleRes: StringResFormat
    /**
     * Every page, whether web or native, carries exactly one event, so tracking a tap needs no
     * check of the page kind.
     */
    public val event: ProfileScreenEvent.Information

    /**
     * Subtypes here open the web view named by webViewName, and their title and event are passed
     * up through this constructor.
     */
    public sealed class WebView(override val titleRes: StringResFormat, public val webViewName: WebViewName, override val event: ProfileScreenEvent.Information) : ProfileInformationPage {
        public data object Contact : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.information_contact),
            webViewName = WebViewName.ServiceAreaContact,
            event = ProfileScreenEvent.Information.Contact,
        )

        public data object PrivacyPolicy : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.information_privacy_policy),
            webViewName = WebViewName.PrivacyPolicy,
            event = ProfileScreenEvent.Information.DataProtection,
        )

        /**
         * This page is titled terms of service but loads the WarrantyConditions web view.
         */
        public data object TermsOfService : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.information_terms_of_service),
            webViewName = WebViewName.WarrantyConditions,
            event = ProfileScreenEvent.Information.TermsOfService,
        )

        public data object TermsOfUse : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.information_terms_of_use),
            webViewName = WebViewName.MyVellavikTerms,
            event = ProfileScreenEvent.Information.TermsOfUse,
        )

        /**
         * This page opens the Android variant of the open-source libraries web view.
         */
        public data object OpenSourceLicense : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.information_open_source_libraries),
            webViewName = WebViewName.OpenSourceLibrariesAndroid,
            event = ProfileScreenEvent.Information.OpenSourceLicenses,
        )

        public data object ToolOpenSourceLicense : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.information_tool_open_source_licenses),
            webViewName = WebViewName.ToolOpenSourceLicenses,
            event = ProfileScreenEvent.Information.ToolOpenSourceLicenses,
        )

        public data object BusinessTerms : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.ecommerce_business_terms),
            webViewName = WebViewName.BusinessTerms,
            event = ProfileScreenEvent.Information.BusinessTerms,
        )

        public data object Withdrawal : ProfileInformationPage.WebView(
            titleRes = StringResFormat(MR.strings.ecommerce_withdrawal),
            webViewName = WebViewName.Withdrawal,
            event = ProfileScreenEvent.Information.Withdrawal,
        )
    }

    /**
     * Subtypes here carry no web view name, so whatever shows them must build the content itself.
     */
    public sealed class Native(override val titleRes: StringResFormat, override val event: ProfileScreenEvent.Information) : ProfileInformationPage {
        /**
         * This page is tracked with the Imprint event.
         */
        public data object Legal : Native(
            titleRes = StringResFormat(MR.strings.information_legal),
            event = ProfileScreenEvent.Information.Imprint,
        )

        public data object EulaLicense : Native(
            titleRes = StringResFormat(MR.strings.information_eula),
            event = ProfileScreenEvent.Information.LicenseEula,
        )

        public data object TermsOfWorkApp : Native(
            titleRes = StringResFormat(MR.strings.information_terms_of_work_app),
            event = ProfileScreenEvent.Information.TermsOfWorkApp,
        )
    }

    public companion object {
        /**
         * Returns a new list on each call, in display order, which mixes web and native pages. A
         * subtype left out here is absent from the result even though it still exists, and because
         * every entry is a singleton data object, each page appears once.
         */
        public fun all(): List<ProfileInformationPage> = listOf(
            WebView.Contact,
            Native.Legal,
            WebView.PrivacyPolicy,
            Native.TermsOfWorkApp,
            WebView.TermsOfService,
            WebView.TermsOfUse,
            WebView.OpenSourceLicense,
            WebView.ToolOpenSourceLicense,
            Native.EulaLicense,
            WebView.BusinessTerms,
            WebView.Withdrawal,
        )
    }
}
