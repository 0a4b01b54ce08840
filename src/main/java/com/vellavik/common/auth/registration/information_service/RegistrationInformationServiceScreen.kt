/*
 * Shows the registration step where the user opts in to receiving information, and keeps it in
 * step with the shared registration flow. The public screen reads its strings in the user's chosen
 * locale and hands them, with the model's state and callbacks, to a content composable that holds
 * no state of its own. Clicks on the shared flow's floating button go to this screen's model. The
 * model's signal to advance goes back to the shared flow. The model also drives link opening in
 * the browser and the error dialog.
 */
package com.vellavik.common.auth.registration.information_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.CellSize
import com.vellavik.common.compose.CellStyle
import com.vellavik.common.compose.CommonAnnotatedClickableText
import com.vellavik.common.compose.CommonAnnotatedTextStyle
import com.vellavik.common.compose.CommonCell
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.extension.createContextWithNewLocale
import com.vellavik.common.util.browser.LaunchInBrowserEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.CommonClickableText
import com.vellavik.multiplatform.MR

@Composable
fun RegistrationInformationServiceScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationInformationServiceViewModel = hiltViewModel(),
) {
    // Resources come from a context rebuilt with the model's locale, so every string here follows
    // the user's registration language rather than the device language.
    val resources = LocalContext.current.createContextWithNewLocale(model.userLocale.value).resources
    val groupCompaniesLinkText = resources.getString(MR.strings.registration_information_service_message_group_companies_link.resourceId)
    val privacyPolicyHyperlink = resources.getString(R.string.privacy_policy_hyperlink)

    val messageText = resources.getString(MR.strings.registration_information_service_message_box.resourceId)
    // Each entry pairs a link text with its click handler; the privacy policy entry also passes
    // its own text to the model.
    val clickableTextList = listOf(
        CommonClickableText(groupCompaniesLinkText) { model.onGroupCompaniesHyperlinkClick() },
        CommonClickableText(privacyPolicyHyperlink) { model.onDataProtectionHyperlinkClick(privacyPolicyHyperlink) },
    )

    // This is a two-way handshake: the parent's floating-button state triggers the model's next
    // action, and only the model's goToNextStep state moves the shared flow forward, so the model
    // can decide whether advancing is allowed.
    com.vellavik.common.compose.effect.StateTriggeredEffect(commonRegistrationViewModel.onFabClick) { model.onNextClick() }
    com.vellavik.common.compose.effect.StateTriggeredEffect(model.goToNextStep) { commonRegistrationViewModel.onGoToNextStep() }
    // The model's showWebLink state drives opening a link in the browser, and a failed launch is
    // reported back to the model.
    LaunchInBrowserEffect(state = model.showWebLink, onLaunchFail = model::onWebLinkLaunchFail)
    // The model decides which error dialog, if any, is shown, and dismissing it goes back through
    // the model.
    CommonMainErrorDialog(model.mainErrorDialogType.value, model::onMainErrorDialogDismiss)

    RegistrationInformationServiceContent(
        informed = model.informed.value,
        messageText = messageText,
        clickableTextList = clickableTextList,
        onInformedCheck = model::onInformedCheck,
    )
}

/**
 * Takes all its data and callbacks as parameters, so the preview below can render it without a
 * view model.
 */
@Composable
private fun RegistrationInformationServiceContent(
    informed: Boolean,
    messageText: String,
    clickableTextList: List<CommonClickableText>,
    onInformedCheck: (Boolean) -> Unit,
) {
    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_information_service_title),
        subtitle = localizedStringResource(MR.strings.registration_information_service_subtitle),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
            // The switch shows the informed value passed in and reports each toggle through
            // onInformedCheck; it does not change the value itself.
            CommonCell(
                title = localizedStringResource(MR.strings.registration_information_service_switch),
                cellStyle = CellStyle.WithSwitch(cellSize = CellSize.Cell65, checked = informed, onCheckedChange = onInformedCheck)
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
            CommonAnnotatedClickableText(
                CommonAnnotatedTextStyle(
                    color = CommonTheme.palette.vellavikBlue400,
                    clickableColor = CommonTheme.palette.systemBlue200,
                    style = CommonTheme.typography.regular100Ui,
                ),
                messageText,
                clickableTextList,
                modifier = Modifier.padding(
                    horizontal = CommonTheme.spacings.space250,
                    vertical = CommonTheme.spacings.space100,
                ),
            )

            // Leaves space at the end of the column sized by the theme's listFabHeightPadding.
            Spacer(modifier = Modifier.height(CommonTheme.spacings.listFabHeightPadding))
        }
    }
}

/**
 * Renders the content with a fixed sample message and an empty clickable list, so none of the text
 * is shown as a link.
 */
@Preview
@Composable
private fun RegistrationInformationServiceDefaultPreview() {
    RegistrationInformationServiceContent(
        informed = true,
        messageText = "I agree that Example Tools (Example Tools Ltd, Sample Systems Ltd, Example Tools GmbH) may send me relevant information. This requires Example Tools to process my personal data. The legal basis for this is Art. 6 para. 1 lit. a) GDPR. In addition, data may be passed on to other. The legal basis for this is the company interest, Art. 6 para. 1 lit. f) GDPR. Further information on data protection can be found under:",
        clickableTextList = listOf(),
        onInformedCheck = {},
    )
}
