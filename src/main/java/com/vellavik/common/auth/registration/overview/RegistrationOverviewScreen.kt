/*
 * Shows a read-only summary of the data held in a RegistrationState, followed by a terms checkbox,
 * a privacy policy link and a confirm button. RegistrationOverviewScreen reads observable values
 * from its RegistrationOverviewViewModel and passes them to dialogs, effects and the stateless
 * RegistrationOverviewContent. It sends user actions back to that model. Events such as moving to
 * the next step, unknown errors and FAB clicks go to the shared CommonRegistrationViewModel. The
 * screen creates the scroll state and reads the anchor state, then shares both between the content
 * and the scroll-down and anchor effects, so they all act on the same column.
 */
package com.vellavik.common.auth.registration.overview

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.LocalLoadingSubject
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.ShowMailEffect
import com.vellavik.common.auth.dialog.RegistrationSuccessDialog
import com.vellavik.common.auth.dialog.TermsNotAgreedRegistrationDialog
import com.vellavik.common.auth.dialog.UnableToShowMailDialog
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.auth.registration.RegistrationState
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CellStyle
import com.vellavik.common.compose.CheckboxStyle
import com.vellavik.common.compose.CommonAnchor
import com.vellavik.common.compose.CommonAnnotatedClickableText
import com.vellavik.common.compose.CommonAnnotatedTextStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonCell
import com.vellavik.common.compose.CommonCheckbox
import com.vellavik.common.compose.CommonDivider
import com.vellavik.common.compose.CommonSectionTitle
import com.vellavik.common.compose.CommonTextItem
import com.vellavik.common.compose.DividerStyle
import com.vellavik.common.compose.SectionTitleStyle
import com.vellavik.common.compose.TextItemStyle
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.ResetAnchorEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.CommonAnchorState
import com.vellavik.common.compose.state.CommonCheckboxState
import com.vellavik.common.compose.state.LocalCommonAnchorState
import com.vellavik.common.compose.state.LocalCommonScrollDownState
import com.vellavik.common.compose.state.rememberCommonAnchorState
import com.vellavik.common.compose.state.rememberUpdatedCheckboxState
import com.vellavik.common.info.LegalInformationPage
import com.vellavik.common.util.browser.LaunchInBrowserEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.CommonClickableText
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.utils.view_state.CheckboxValue

/**
 * The screen-level view model is obtained through Hilt unless a caller passes one. The shared
 * registration view model must always be supplied by the caller.
 */
@Composable
internal fun RegistrationOverviewScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationOverviewViewModel = hiltViewModel(),
) {
    // Copies the model's current loading value, read through asState, into the holder provided by
    // LocalLoadingSubject. Because this runs during composition, the holder is rewritten whenever
    // this screen recomposes.
    LocalLoadingSubject.current.apply { value = model.loadingSubject.asState().value }

    // Inside apply, onShowMainErrorDialog, onGoToNextStep, onFabClick and onScrollDownClick
    // resolve on the shared view model, while every model.* value comes from this screen's own
    // view model.
    commonRegistrationViewModel.apply {
        // An unknown error emitted by this screen's model is shown through the shared view model's
        // error dialog, not through the CommonMainErrorDialog further down.
        StateTriggeredEffect(state = model.showUnknownError) { unknownError -> onShowMainErrorDialog(unknownError = unknownError) }

        StateTriggeredEffect(state = model.goToNextStep) { onGoToNextStep() }

        // Here the source state belongs to the shared view model: a FAB click is turned into
        // onScrollDownClick.
        StateTriggeredEffect(state = onFabClick) { onScrollDownClick() }
    }

    // The same anchor state instance goes to ResetAnchorEffect and, through the content, to the
    // CommonAnchor above the confirm button.
    val anchorState = LocalCommonAnchorState.current
    // One scroll state is passed to both ScrollDownEffect and the content, so the effect scrolls
    // the same container that AuthContentSection renders.
    val scrollState = rememberScrollState()

    ScrollDownEffect(scrollDownState = LocalCommonScrollDownState.current, scrollState = scrollState)
    ResetAnchorEffect(anchorState = anchorState)

    // Visibility of each dialog comes only from a model value. Closing a dialog calls back into
    // the model, so the screen keeps no dialog state of its own.
    TermsNotAgreedRegistrationDialog(
        show = model.termsNotAgreedDialogVisible.value,
        onDismiss = model::onTermsNotAgreedDialogDismiss,
    )

    // Each of the two buttons calls its own model handler.
    RegistrationSuccessDialog(
        show = model.registrationSuccessDialogVisible.value,
        onGoToMailClick = model::onRegistrationGoToMailClick,
        onLaterClick = model::onRegistrationGoToMailLaterClick,
    )

    UnableToShowMailDialog(
        show = model.unableToShowMailDialogVisible.value,
        onDismiss = model::onUnableToShowMailDialogDismiss,
    )


    // Links held in model.showWebUrl are opened in the browser. A failed launch is reported to
    // onWebLinkLaunchFail.
    LaunchInBrowserEffect(
        state = model.showWebUrl,
        onLaunchFail = model::onWebLinkLaunchFail,
    )

    // A failure to open mail is reported to onUnableToShowMail. The model's
    // unableToShowMailDialogVisible value drives the dialog above.
    ShowMailEffect(
        state = model.showMail,
        onUnableToOpenEmail = model::onUnableToShowMail,
    )

    CommonMainErrorDialog(
        errorType = model.mainErrorDialogType.value,
        onDismiss = model::onMainErrorDialogDismiss,
    )

    // The content gets only plain values and lambdas. The two page lambdas fix which
    // LegalInformationPage is requested, so the content itself never refers to a page type.
    RegistrationOverviewContent(
        state = model.registrationState.value,
        scrollState = scrollState,
        anchorState = anchorState,
        onTermsCheckClick = model::onTermsCheckChange,
        onTermsPageClick = { model.onInformationPageClick(page = LegalInformationPage.TermsOfUse) },
        onPolicyPageClick = { model.onInformationPageClick(page = LegalInformationPage.PrivacyPolicy) },
        onConfirmButtonClick = model::onRegistrationConfirmClick,
    )
}

/**
 * Stateless layout: every change goes out through the callbacks, which lets the previews render it
 * with fixed states and empty lambdas.
 */
@Composable
private fun RegistrationOverviewContent(
    state: RegistrationState,
    scrollState: ScrollState,
    anchorState: CommonAnchorState,
    onTermsCheckClick: (checkboxValue: CheckboxValue) -> Unit,
    onTermsPageClick: () -> Unit,
    onPolicyPageClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
) {
    // The checkbox state is derived from state.termsValue. Checkbox clicks are reported through
    // onTermsCheckClick, so a new termsValue in the passed state is what changes this state.
    val termsCheckboxState = rememberUpdatedCheckboxState(
        value = state.termsValue
    )

    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_overview_title),
        subtitle = localizedStringResource(MR.strings.registration_overview_subtitle),
        scrollState = scrollState
    ) {
        // Sections are laid out top to bottom in a fixed order: personal data, company data,
        // information service, terms, policy, anchor, then the confirm button.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

            CommonDivider(style = DividerStyle.ThinCenter)

            // Personal Data

            PersonalData(
                state = state
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

            // Company Data

            CompanyData(
                state = state
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

            // Information Service

            InformationServiceData(
                state = state
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))

            CommonDivider(style = DividerStyle.BigFull)

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))

            TermsData(
                termsCheckboxState = termsCheckboxState,
                onTermsCheckClick = onTermsCheckClick,
                onTermsPageClick = onTermsPageClick
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))

            PolicyData(
                onPolicyPageClick = onPolicyPageClick
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

            // Marks the position just above the confirm button for the shared anchor state.
            CommonAnchor(anchorState = anchorState)

            CommonButton(
                buttonStyle = ButtonStyle.Primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CommonTheme.spacings.space250),
                text = localizedStringResource(MR.strings.action_confirm),
                onClick = onConfirmButtonClick
            )
        }
    }
}

@Composable
private fun PersonalData(
    state: RegistrationState
) {
    CommonSectionTitle(
        text = localizedStringResource(MR.strings.registration_overview_personal_data_title),
        sectionTitleStyle = SectionTitleStyle.WithIcon(),
    )

    // With Title.None the title row is left out. For example, the company preview shows only the
    // name and email rows, while Title.Mr adds a row showing that title's string resource.
    if (state.title != Title.None) {
        CommonCell(
            title = localizedStringResource(MR.strings.registration_overview_personal_data_title_subtitle),
            cellStyle = CellStyle.WithAttribute(
                subtitle = localizedStringResource(state.title.stringResource)
            ),
            showDivider = false
        )
    }

    // First and last name are joined with one space. An empty last name therefore leaves a
    // trailing space, e.g. "First Name ".
    CommonCell(
        title = localizedStringResource(MR.strings.registration_overview_personal_data_name_subtitle),
        cellStyle = CellStyle.WithAttribute(
            subtitle = "${state.firstName} ${state.lastName}"
        ),
        showDivider = false
    )

    CommonCell(
        title = localizedStringResource(MR.strings.registration_overview_personal_data_email_subtitle),
        cellStyle = CellStyle.WithAttribute(
            subtitle = state.email
        ),
        showDivider = false
    )
}

@Composable
private fun CompanyData(
    state: RegistrationState
) {
    // The whole company section, heading included, appears only for CustomerType.Company. For a
    // Person nothing is drawn here, but the spacer that the content places before this section is
    // still shown.
    if (state.customerType == CustomerType.Company) {
        CommonSectionTitle(
            text = localizedStringResource(MR.strings.registration_overview_company_name_title),
            sectionTitleStyle = SectionTitleStyle.WithIcon(),
        )

        CommonCell(
            title = localizedStringResource(MR.strings.registration_overview_company_name_subtitle),
            cellStyle = CellStyle.WithAttribute(
                subtitle = state.companyName
            ),
            showDivider = false
        )
    }
}

@Composable
private fun InformationServiceData(
    state: RegistrationState
) {
    CommonSectionTitle(
        text = localizedStringResource(MR.strings.registration_overview_information_service_title),
        sectionTitleStyle = SectionTitleStyle.WithIcon(),
    )

    // Only getInformed picks the text, choosing between the checked and unchecked strings.
    // sendNewsletters from the same state is not read anywhere on this screen.
    CommonTextItem(
        style = TextItemStyle.Primary(
            text = localizedStringResource(
                if (state.getInformed) MR.strings.registration_overview_information_service_checked_subtitle
                else MR.strings.registration_overview_information_service_unchecked_subtitle
            )
        ),
    )
}

@Composable
private fun TermsData(
    termsCheckboxState: CommonCheckboxState,
    onTermsCheckClick: (checkboxValue: CheckboxValue) -> Unit,
    onTermsPageClick: () -> Unit
) {
    // The link string is paired with onTermsPageClick, separate from the checkbox's own onClick,
    // which reports a CheckboxValue through onTermsCheckClick.
    CommonCheckbox(
        style = CheckboxStyle.Annotated(
            fullText = localizedStringResource(MR.strings.registration_overview_terms_and_conditions),
            clickableTextList = listOf(
                CommonClickableText(
                    text = localizedStringResource(MR.strings.registration_overview_terms_and_conditions_link),
                    onClick = { onTermsPageClick() }
                )
            )
        ),
        state = termsCheckboxState,
        onClick = onTermsCheckClick
    )
}

@Composable
private fun PolicyData(
    onPolicyPageClick: () -> Unit
) {
    // Unlike the terms, the privacy policy has no checkbox: only the link string triggers
    // onPolicyPageClick.
    CommonAnnotatedClickableText(
        textStyle = CommonAnnotatedTextStyle(
            color = CommonTheme.palette.vellavikBlue600,
            clickableColor = CommonTheme.palette.systemBlue200,
            style = CommonTheme.typography.regular100Copy,
        ),
        fullText = localizedStringResource(MR.strings.registration_overview_privacy_policy_label),
        clickableTextList = listOf(
            CommonClickableText(
                text = localizedStringResource(MR.strings.registration_overview_privacy_policy_link),
                onClick = { onPolicyPageClick() }
            )
        ),
        modifier = Modifier.padding(CommonTheme.spacings.space250)
    )
}

/**
 * Company case: Title.None hides the title row, CustomerType.Company shows the company section,
 * and CheckboxValue.Default is used for the terms. The trailing lambdas, by position, are terms
 * check, terms page, policy page and confirm.
 */
@Composable
@Preview
private fun RegistrationCompanyOverviewPreview() {
    RegistrationOverviewContent(
        state = RegistrationState(
            null,
            null,
            email = "email@email.com",
            emailConfirmation = "",
            title = Title.None,
            firstName = "First Name",
            lastName = "Last Name",
            companyName = "Company Name",
            sendNewsletters = false,
            customerType = CustomerType.Company,
            getInformed = false,
            termsValue = CheckboxValue.Default,
            password = ""
        ),
        rememberScrollState(),
        rememberCommonAnchorState(),
        {},
        {},
        {},
        {},
    )
}

/**
 * Person case: Title.Mr shows the title row, CustomerType.Person skips the company section
 * although companyName is empty, and the terms checkbox starts as Selected.
 */
@Composable
@Preview
private fun RegistrationOverviewPreview() {
    RegistrationOverviewContent(
        state = RegistrationState(
            null,
            null,
            email = "email@email.com",
            emailConfirmation = "",
            title = Title.Mr,
            firstName = "First Name",
            lastName = "Last Name",
            companyName = "",
            sendNewsletters = false,
            customerType = CustomerType.Person,
            getInformed = false,
            termsValue = CheckboxValue.Selected,
            password = ""
        ),
        rememberScrollState(),
        rememberCommonAnchorState(),
        {},
        {},
        {},
        {},
    )
}
