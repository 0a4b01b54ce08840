/*
 * Declares sample local feature flags as enum constants, each supplying the owner, title,
 * description and default state that LocalFeatureFlag requires.
 */
package com.vellavik.common.util.local_feature_flags

import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag

enum class ExampleLocalFeatureFlag(
    override val owner: String,
    override val title: String,
    override val description: String,
    override val enabledByDefault: Boolean,
) : LocalFeatureFlag {

    DemoFlag(
        owner = "Owner Name",
        title = "Example feature flag",
        description = "Short description of the feature",
        enabledByDefault = false
    ),

    /**
     * The only constant enabled by default; DemoFlag and ExoActiveUsageData start off.
     */
    DeleteAccount(
        owner = "John Doe",
        title = "Delete account",
        description = "FTA-4506: Show delete account in profile tab",
        enabledByDefault = true,
    ),

    ExoActiveUsageData(
        owner = "Name Surname",
        title = "Exo Active",
        description = "FTA-4590: EXO ACTIVE - PDP share usage data",
        enabledByDefault = false,
    )
}
