/*
 * Declares the terms step's route and screen. Agreeing is not handled here: the route's content
 * looks up `CommonOnboardViewModel` from the hosting activity and passes its `onAgreeClick` in.
 * Disagreeing stays local to `TermsOfUseViewModel`, which only toggles the not-agreed dialog. The
 * screen shows the terms in a web view, with agree and disagree buttons below and the dialog
 * declared ahead of them.
 */
package com.vellavik.common.onboard.terms_of_use

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.R
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonWebView
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.common.compose.dialog.CommonDialogResources
import com.vellavik.common.compose.dialog.CommonSingleActionDialog
import com.vellavik.common.onboard.CommonOnboardViewModel
import com.vellavik.common.onboard.OnboardRouteNavigation
import com.vellavik.common.onboard.OnboardState
import com.vellavik.common.onboard.we_need_you.WeNeedYouScreen
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * The last onboarding step: the terms of use. Agreeing closes onboarding; there is no step after
 * it.
 */
object TermsOfUseScreen : OnboardRouteNavigation {
    override val route = "terms_of_use"

    override val nextNavigation: (OnboardState) -> OnboardRouteNavigation = { OnboardRouteNavigation.CloseScreen }
    override val backNavigation: (OnboardState) -> OnboardRouteNavigation = { WeNeedYouScreen }
    override val actionBarNavigation: (() -> Unit) -> ActionBarNavigation = ActionBarNavigation::Back

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.actionBarComposable(
            route = route,
            enterTransition = { slideIn { false } },
            exitTransition = { slideOut { false } },
        ) {
            // The onboard view model belongs to the hosting activity; agreeing goes through it.
            val onboardViewModel = viewModel<CommonOnboardViewModel>(
                viewModelStoreOwner = LocalContext.current as ComponentActivity
            )
            // When `initializedModel` is null, the agree click does nothing.
            TermsOfUseScreen(onAgreeClick = { onboardViewModel.initializedModel?.onAgreeClick() })
        }
    }
}

@Composable
fun TermsOfUseScreen(
    onAgreeClick: () -> Unit,
    model: TermsOfUseViewModel = hiltViewModel(),
) {
    // `resources` is null unless `termsNotAgreedDialogVisible` is true, and the dismiss handler
    // clears that flag again.
    CommonSingleActionDialog(
        resources = if (model.termsNotAgreedDialogVisible) CommonDialogResources(
            titleRes = StringResFormat(MR.strings.auth_dialog_terms_not_agreed_title),
            subtitleRes = model.termsNotAgreedSubtitle,
            topIconRes = R.drawable.ic_failed,
        ) else null,
        onDismiss = model::onTermsNotAgreedDialogDismiss,
    )

    Column {
        // Renders the raw resource chosen by the app config, in the catalog locale of the region
        // picked earlier in onboarding.
        CommonWebView(locale = model.locale, rawRes = model.termsRawRes, allowScroll = false)
        Spacer(Modifier.height(CommonTheme.spacings.space300))
        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(R.string.onboard_terms_of_use_agree_button),
            onClick = onAgreeClick,
        )
        Spacer(Modifier.height(CommonTheme.spacings.space100))
        // Disagreeing only raises the not-agreed dialog and never leaves the step.
        CommonButton(
            buttonStyle = ButtonStyle.Secondary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = CommonTheme.spacings.space250),
            text = localizedStringResource(MR.strings.onboard_terms_of_use_disagree_button),
            onClick = model::onDisagreeClick,
        )
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}
