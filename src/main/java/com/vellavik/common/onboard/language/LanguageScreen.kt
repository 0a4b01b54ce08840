/*
 * Declares the language step's route and screen. The `LanguageScreen` object adds the step to the
 * navigation graph. The `LanguageScreen` composable connects `LanguageViewModel` to
 * `LanguageContent`, which draws a scrolling page with a title and one checkable cell per
 * language. The checked language comes from outside, and each cell click is reported back with its
 * language and the new checked value, so the list itself keeps no selection. Whether a click takes
 * effect is decided by the handler, not by the list.
 */
package com.vellavik.common.onboard.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CellSize
import com.vellavik.common.compose.CellStyle
import com.vellavik.common.compose.CommonCell
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.actionBarComposable
import com.vellavik.common.onboard.OnboardRouteNavigation
import com.vellavik.common.onboard.OnboardState
import com.vellavik.common.onboard.country.OnboardCountryScreen
import com.vellavik.common.onboard.we_need_you.WeNeedYouScreen
import com.vellavik.common.region.getLanguageTitleRes
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.R

/**
 * The language step of onboarding, between the country and the data sharing steps.
 */
object LanguageScreen : OnboardRouteNavigation {
    override val route = "language"

    override val nextNavigation: (OnboardState) -> OnboardRouteNavigation = { WeNeedYouScreen }
    override val backNavigation: (OnboardState) -> OnboardRouteNavigation = { OnboardCountryScreen }
    override val actionBarNavigation: (() -> Unit) -> ActionBarNavigation = ActionBarNavigation::Back

    override fun buildNavGraph(builder: NavGraphBuilder) {
        builder.actionBarComposable(
            route = route,
            enterTransition = { slideIn { initialState.destination.route == WeNeedYouScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == WeNeedYouScreen.route } },
        ) {
            // This call resolves to the composable function below, not to this object, since the
            // object has no `invoke` operator.
            LanguageScreen()
        }
    }
}

@Composable
fun LanguageScreen(viewModel: LanguageViewModel = hiltViewModel()) {
    LanguageContent(
        languageList = viewModel.languageList,
        checkedLanguage = viewModel.checkedLanguage,
        onLanguageCheckedChange = viewModel::onLanguageCheckedChange,
    )
}

/**
 * The languages of the chosen country, one checked; shared by onboarding and registration.
 */
@Composable
fun LanguageContent(
    languageList: List<String>,
    checkedLanguage: String,
    onLanguageCheckedChange: (String, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        CommonPageTitle(
            PageTitleStyle.WithNotification(localizedStringResource(R.string.language_selection_title))
        )
        Spacer(Modifier.height(CommonTheme.spacings.space250))
        // `withIndex` supplies the position so that the divider is left off the last cell. An
        // empty list draws no cells, only the title and spacers.
        for ((i, language) in languageList.withIndex()) {
            CommonCell(
                title = localizedStringResource(language.getLanguageTitleRes()),
                cellStyle = CellStyle.WithCheck(CellSize.Cell65, language == checkedLanguage) { checked ->
                    onLanguageCheckedChange(language, checked)
                },
                showDivider = i != languageList.size - 1,
            )
        }
        // Trailing space after the last cell, inside the scrolled content.
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}
