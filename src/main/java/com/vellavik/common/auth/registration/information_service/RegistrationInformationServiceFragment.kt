/*
 * Shows the registration step where the user opts in to an information service, filling the page
 * title, subtitle and switch label from injected strings. The switch reports changes to the view
 * model, and the view model's informed value is observed back into the switch. The view model also
 * decides when a link opens in a Custom Tab, and it supplies the locale used to rebuild the
 * message box text with its two clickable hyperlinks.
 */
package com.vellavik.common.auth.registration.information_service

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.extension.createContextWithNewLocale
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.util.string.HyperlinkText
import com.vellavik.common.util.string.formatWithHyperlinks
import com.vellavik.common.view.AppSwitch
import com.vellavik.common.view.CommonPageTitle

import javax.inject.Inject

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationInformationServiceFragment : CommonViewModelFragment<RegistrationInformationServiceViewModel>(
    layout = R.layout.fragment_registration_information_service
) {

    companion object {
        fun newInstance(): RegistrationInformationServiceFragment = RegistrationInformationServiceFragment()
    }

    /**
     * Filled by injection before the view is set up; because it is lateinit, reading it before
     * then throws.
     */
    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: RegistrationInformationServiceViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CommonPageTitle>(R.id.informationServicePageTitle)
            .setTitle(strings.registrationInformationServiceTitle)

        requireView().findViewById<CommonPageTitle>(R.id.informationServicePageTitle)
            .setSubtitle(strings.registrationInformationServiceDescription)

        requireView().findViewById<AppSwitch>(R.id.informationServiceSwitch)
            .setText(strings.registrationInformationServiceSwitch)

        // The switch sends each change to the view model, and the informed observer below writes
        // the value back into the switch, so both sides stay in step.
        requireView().findViewById<AppSwitch>(R.id.informationServiceSwitch)
            .onCheckChange(viewModel::onInformedChange)

        observe(
            viewModel.informed,
            requireView().findViewById<AppSwitch>(R.id.informationServiceSwitch)::setChecked
        )

        observe(viewModel.showWebLink, this::showWebLink)

        observe(viewModel.messageBoxText, this::setMessageBoxText)
    }

    private fun showWebLink(url: String) {
        // If the fragment has no activity, for example after it is detached, the link is not
        // opened.
        activity?.let {
            CustomTabsIntent.Builder()
                .setToolbarColor(it.getColor(R.color.blueDark))
                .build()
                .launchUrl(it, Uri.parse(url))
        }
    }

    /**
     * The argument is a locale tag. Strings are resolved in a context built for that locale, but
     * the link colors still come from the fragment's own context.
     */
    private fun setMessageBoxText(locale: String) {
        val context = this.requireContext()
        // Texts are taken from the resources of the given locale, not the device locale
        val chosenLocaleStringResources = context.createContextWithNewLocale(locale).resources

        // Read once so the same localized text is both the link label and the value passed to the
        // view model when it is clicked.
        val dataProtection = chosenLocaleStringResources.getString(R.string.privacy_policy_hyperlink)

        requireView().findViewById<TextView>(R.id.informationServiceMessageBoxTextView).apply {
            this.text = chosenLocaleStringResources.getString(
                R.string.registration_information_service_message_box
            ).formatWithHyperlinks(
                HyperlinkText(
                    chosenLocaleStringResources.getString(
                        R.string.registration_information_service_message_group_companies_link
                    ),
                    requireContext().getColor(R.color.connect)
                ) {
                    viewModel.onGroupCompaniesHyperlinkClick()
                },
                HyperlinkText(
                    dataProtection,
                    requireContext().getColor(R.color.connect)
                ) {
                    viewModel.onDataProtectionHyperlinkClick(dataProtection)
                }
            )
            // Without this movement method the hyperlink spans would show but would not respond to
            // taps.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
