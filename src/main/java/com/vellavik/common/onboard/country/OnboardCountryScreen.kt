/*
 * Renders a scrollable country picker used both during onboarding and in a registration variant.
 * OnboardCountryScreen reads the view model's initialized model and passes its region lists,
 * checked region and a remembered callback into CountryContent. CountryContent picks a title
 * layout from the onboard flag, optionally shows a recommended section, then lists the other
 * regions, marking each cell whose region equals the checked one. Check changes flow back through
 * the callback to the initialized model, and the two previews drive both title branches with fixed
 * data.
 */
package com.vellavik.common.onboard.country

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CellSize
import com.vellavik.common.compose.CellStyle
import com.vellavik.common.compose.CommonCell
import com.vellavik.common.compose.CommonPageTitle
import com.vellavik.common.compose.CommonSectionTitle
import com.vellavik.common.compose.PageTitleStyle
import com.vellavik.common.compose.SectionTitleStyle
import com.vellavik.common.region.Region
import com.vellavik.common.region.RegionListUseCase
import com.vellavik.common.util.list.ImmutableList
import com.vellavik.common.util.list.toImmutableList
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.onboard.OnboardingAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Composable
fun OnboardCountryScreen(viewModel: CountryViewModel = hiltViewModel()) {
    // While the view model has no initialized model, this pass emits nothing at all, not even an
    // empty column.
    val initializedModel = viewModel.initializedModel ?: return
    val recommendedRegionList = initializedModel.recommendedRegionList
    val otherRegionList = initializedModel.otherRegionList
    val checkedRegion = initializedModel.checkedRegion
    val onboardingAssets = viewModel.onboardingAssets
    // Keyed on initializedModel, so the same callback object is reused across recompositions and
    // is rebuilt only when a different model instance arrives.
    val onRegionCheckedChange = remember(initializedModel) {
        initializedModel::onRegionCheckedChange
    }
    // The final true always selects the onboarding title layout from this entry point.
    CountryContent(
        recommendedRegionList,
        otherRegionList,
        checkedRegion,
        onboardingAssets,
        onRegionCheckedChange,
        true
    )
}

@Composable
fun CountryContent(
    recommendedRegionList: ImmutableList<Region.Raw>?,
    otherRegionList: ImmutableList<Region.Raw>,
    checkedRegion: Region.Raw,
    onboardingAssets: OnboardingAssets,
    onCheckedChange: (Region.Raw, Boolean) -> Unit,
    onboard: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Onboarding adds a top spacer and a large-icon title built from the asset's title, the
        // app icon and a fixed subtitle. Registration shows a notification-style title from a
        // fixed string, with no top spacer and no use of onboardingAssets.
        if (onboard) {
            Spacer(Modifier.height(CommonTheme.spacings.space250))
            CommonPageTitle(
                PageTitleStyle.WithLargeIcon(
                    localizedStringResource(onboardingAssets.countrySelectionTitle),
                    onboardingAssets.appIcon.androidResource,
                    localizedStringResource(
                        MR.strings.onboard_country_selection_subtitle
                    )
                )
            )
        } else {
            CommonPageTitle(
                PageTitleStyle.WithNotification(
                    localizedStringResource(
                        MR.strings.registration_country_selection_title
                    )
                ),
            )
        }
        Spacer(Modifier.height(CommonTheme.spacings.space250))
        // A null recommended list hides both section headers and the recommended cells, so the
        // other regions follow the title directly with no heading. An empty but non-null list
        // still shows both headers.
        if (recommendedRegionList != null) {
            CommonSectionTitle(
                localizedStringResource(MR.strings.onboard_country_recommended_title),
                SectionTitleStyle.WithAction(false),
                showDivider = false
            )
            // A cell is checked when its region equals checkedRegion, so a region missing from
            // both lists leaves every cell unchecked. The divider is dropped only for the last
            // cell: with three regions, indexes 0 and 1 get one and index 2 does not.
            for ((i, region) in recommendedRegionList.withIndex()) {
               CommonCell(
                    title = localizedStringResource(region.countryTitleRes),
                    cellStyle = CellStyle.WithCheck(
                        CellSize.Cell65,
                        region == checkedRegion
                    ) { checked ->
                        onCheckedChange(region, checked)
                    },
                    showDivider = i != recommendedRegionList.size - 1
                )
            }
            Spacer(Modifier.height(CommonTheme.spacings.space200))
            // The recommended header has no divider, while this header has one.
            CommonSectionTitle(
                localizedStringResource(MR.strings.onboard_country_other_title),
                SectionTitleStyle.WithAction(false),
                showDivider = true
            )
        }
        // Same checked and divider rules as the recommended loop. The callback receives the region
        // and the new checked value, and whether unchecking clears the selection is left to the
        // callback.
        for ((i, region) in otherRegionList.withIndex()) {
                CommonCell(
                    title = localizedStringResource(region.countryTitleRes),
                    cellStyle = CellStyle.WithCheck(
                        CellSize.Cell65,
                        region == checkedRegion
                    ) { checked ->
                        onCheckedChange(region, checked)
                    },
                    showDivider = i != otherRegionList.size - 1
                )
        }

        // Adds trailing space of listFabHeightPadding below the last cell, inside the scrolling
        // column.
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

/**
 * Germany is both the only recommended region and the checked one, so its cell appears checked.
 * The other list is every available region not equal to Germany, and the callback ignores all
 * changes.
 */
@Preview(name = "Default")
@Composable
private fun CountryContentDefaultPreview() {
    CountryContent(
        listOf(
            Region.germany(),
        ).toImmutableList(),
        RegionListUseCase.availableRegionList.filter { it != Region.germany() }
            .toImmutableList(),
        Region.germany(),
        object : OnboardingAssets {
            override val countrySelectionTitle: StringResFormat =
                StringResFormat(MR.strings.onboard_country_selection_title_work)

            override val weNeedYouSubtitle: StringResFormat =
                StringResFormat(MR.strings.onboard_we_need_you_subtitle_work)

            override val usageDataDisclaimer: StringResFormat =
                StringResFormat(MR.strings.onboard_we_need_you_share_usage_data_text)

            override val termsNotAgreedSubtitle: StringResFormat =
                StringResFormat(MR.strings.auth_dialog_terms_not_agreed_onboard_subtitle_work)

            override val weNeedYouImage: MultiplatformResourceReference =
                MultiplatformResourceReference(R.drawable.img_we_need_you_work)

            override val appIcon: MultiplatformResourceReference =
                MultiplatformResourceReference(R.drawable.ic_app_vellavik_large)
        },
        { _, _ ->
        },
        true
    )
}

/**
 * Same data with onboard set to false. The assets object is still required by the signature but
 * goes unread in this branch, because the registration title uses a fixed string.
 */
@Preview(name = "Registration")
@Composable
private fun CountryContentRegistrationPreview() {
    CountryContent(
        listOf(
            Region.germany(),
        ).toImmutableList(),
        RegionListUseCase.availableRegionList.filter { it != Region.germany() }
            .toImmutableList(),
        Region.germany(),
        object : OnboardingAssets {
            override val countrySelectionTitle: StringResFormat =
                StringResFormat(MR.strings.onboard_country_selection_title_work)

            override val weNeedYouSubtitle: StringResFormat =
                StringResFormat(MR.strings.onboard_we_need_you_subtitle_work)

            override val usageDataDisclaimer: StringResFormat =
                StringResFormat(MR.strings.onboard_we_need_you_share_usage_data_text)

            override val termsNotAgreedSubtitle: StringResFormat =
                StringResFormat(MR.strings.auth_dialog_terms_not_agreed_onboard_subtitle_work)

            override val weNeedYouImage: MultiplatformResourceReference =
                MultiplatformResourceReference(R.drawable.img_we_need_you_work)

            override val appIcon: MultiplatformResourceReference =
                MultiplatformResourceReference(R.drawable.ic_app_vellavik_large)
        },
        { _, _ ->
        },
        false
    )
}
