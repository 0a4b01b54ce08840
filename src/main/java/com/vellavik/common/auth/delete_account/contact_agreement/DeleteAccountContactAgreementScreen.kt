/*
 * Shows the contact-agreement step of the account deletion flow: a scrollable column of localized
 * texts, a privacy-policy link and agree and disagree buttons, with every click forwarded to
 * DeleteAccountContactAgreementViewModel. The screen composable resolves two view models through
 * SharedViewModelFactory, each built from the saved-state registry owner and the hosting
 * FragmentActivity's intent extras. The contact-agreement view model is constructed with the
 * deletion-flow view model. State the view models expose is read with asState and fed into effects
 * for the error dialog, opening a web link and scrolling. One scroll state and one anchor state
 * are each shared between an effect and the laid-out content.
 */
package com.vellavik.common.auth.delete_account.contact_agreement

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellavik.common.app.mvvm.SharedViewModelFactory
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonAnchor
import com.vellavik.common.compose.CommonAnnotatedClickableText
import com.vellavik.common.compose.CommonAnnotatedTextStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.ResetAnchorEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.CommonAnchorState
import com.vellavik.common.compose.state.LocalCommonAnchorState
import com.vellavik.common.compose.state.LocalCommonScrollDownState
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.util.browser.LaunchInBrowserEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.CommonClickableText
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.delete_account.DeleteAccountViewModel
import com.vellavik.multiplatform.feature.delete_account.contact_agreement.DeleteAccountContactAgreementViewModel
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.StateSaver
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.web_views.SharedGetWebViewUseCase
import kotlin.collections.listOf

// region [COMPOSE] Composables
@Composable
fun DeleteAccountContactAgreementScreen(
    deleteAccountViewModel: DeleteAccountViewModel = viewModel<DeleteAccountViewModel>(
        factory = SharedViewModelFactory(
            LocalSavedStateRegistryOwner.current,
            (LocalContext.current as? FragmentActivity)?.intent?.extras,
            DeleteAccountViewModel.Factory()
        )
    ),
    viewModel: DeleteAccountContactAgreementViewModel = viewModel<DeleteAccountContactAgreementViewModel>(
        factory = SharedViewModelFactory(
            LocalSavedStateRegistryOwner.current,
            (LocalContext.current as? FragmentActivity)?.intent?.extras,
            object : SharedViewModel.Factory<DeleteAccountContactAgreementViewModel>() {
                // Default arguments are evaluated in declaration order, so deleteAccountViewModel
                // is already resolved here and the child view model receives that same instance.
                // When LocalContext is not a FragmentActivity, the safe cast yields null extras
                // instead of throwing.
                override fun create(stateSaver: StateSaver): DeleteAccountContactAgreementViewModel = DeleteAccountContactAgreementViewModel(
                    deleteAccountViewModel = deleteAccountViewModel,
                    getWebViewUseCase = SharedGetWebViewUseCase(),
                    appSettingsStorage = SharedAppSettingsStorage,
                )
            }
        )
    )
) {
    // The dialog's error type comes straight from the view model's state, and dismissal is
    // reported back through onMainErrorDialogDismiss.
    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.asState().value,
        onDismiss = viewModel::onMainErrorDialogDismiss,
    )

    // The State object itself is passed rather than its value, so the effect can observe later
    // changes to showWebUrl; a failed launch is reported to onWebLinkLaunchFail.
    LaunchInBrowserEffect(
        state = viewModel.showWebUrl.asState(),
        onLaunchFail = viewModel::onWebLinkLaunchFail,
    )

    // FAB clicks live on the parent deletion-flow view model, so this screen reacts to that state
    // by calling the parent's own onScrollDownClick rather than handling the scroll in its own
    // view model.
    StateTriggeredEffect(state = deleteAccountViewModel.onFabClick.asState()) {
        deleteAccountViewModel.onScrollDownClick()
    }

    // Read once so that ResetAnchorEffect and the CommonAnchor at the end of the content refer to
    // the same anchor state instance.
    val anchorState = LocalCommonAnchorState.current
    ResetAnchorEffect(anchorState = anchorState)

    // Remembered across recompositions and handed to both ScrollDownEffect and the Column below;
    // if the Column used a different state, the effect would move a scroll position that no layout
    // uses.
    val scrollState = rememberScrollState()
    ScrollDownEffect(
        scrollDownState = LocalCommonScrollDownState.current,
        scrollState = scrollState,
    )
    // Only the scroll and anchor states and method references are passed, so the content
    // composable has no dependency on either view model.
    ContactAgreementContent(
        scrollState = scrollState,
        anchorState = anchorState,

        onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
        onAgreeClick = viewModel::onAgreeClick,
        onDisagreeClick = viewModel::onDisagreeClick,
    )
}
// endregion

// region [COMPOSE] Composables
@Composable
private fun ContactAgreementContent(
    scrollState: ScrollState,
    anchorState: CommonAnchorState,

    onPrivacyPolicyClick: () -> Unit,
    onAgreeClick: () -> Unit,
    onDisagreeClick: () -> Unit,
) {
    // Scrolls with the shared scrollState. The Column has no padding of its own; each child
    // applies its horizontal padding individually.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(MR.strings.delete_account_contact_title),
            style = CommonTheme.typography.bold400,
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))

        Text(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(MR.strings.delete_account_contact_headline),
            style = CommonTheme.typography.regular100Copy,
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

        Text(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(MR.strings.delete_account_contact_description),
            style = CommonTheme.typography.regular100Copy,
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

        Text(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(MR.strings.delete_account_contact_subtitle),
            style = CommonTheme.typography.bold100Ui,
        )

        // Padding is applied on all sides here, unlike the horizontal-only padding of the texts
        // above, which also provides the vertical gap around the legal text. Only the link
        // substring calls onPrivacyPolicyClick.
        CommonAnnotatedClickableText(
            modifier = Modifier.padding(CommonTheme.spacings.space250),
            textStyle = CommonAnnotatedTextStyle(
                CommonTheme.palette.vellavikBlue600,
                CommonTheme.palette.systemBlue200,
                CommonTheme.typography.regular100Copy,
            ),
            fullText = localizedStringResource(MR.strings.delete_account_contact_legal),
            clickableTextList = listOf(
                CommonClickableText(
                    text = localizedStringResource(MR.strings.delete_account_contact_legal_link),
                    onClick = onPrivacyPolicyClick,
                )
            ),
        )

        // Primary, full-width button whose click goes to onAgreeClick.
        CommonButton(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250)
                .fillMaxWidth(),
            buttonStyle = ButtonStyle.Primary,
            text = localizedStringResource(MR.strings.delete_account_contact_agree_button),
            onClick = onAgreeClick,
        )

        // The width is Dp.Unspecified, so only the height of space200 takes effect and separates
        // the two buttons.
        Spacer(modifier = Modifier.size(Dp.Unspecified, CommonTheme.spacings.space200))

        // Reuses the disagree label from the onboarding terms-of-use strings rather than a string
        // from the deletion flow.
        CommonButton(
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250)
                .fillMaxWidth(),
            buttonStyle = ButtonStyle.Secondary,
            text = localizedStringResource(MR.strings.onboard_terms_of_use_disagree_button),
            onClick = onDisagreeClick,
        )

        // Leaves space450 of bottom space after the last button before the anchor.
        Spacer(modifier = Modifier.size(Dp.Unspecified, CommonTheme.spacings.space450))

        // Placed last in the scrolling column, after all visible content, using the anchor state
        // shared with ResetAnchorEffect.
        CommonAnchor(anchorState = anchorState)
    }
}
// endregion
