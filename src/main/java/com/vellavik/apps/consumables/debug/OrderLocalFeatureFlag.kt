package com.vellavik.apps.consumables.debug

import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag
import com.vellavik.multiplatform.service.settings.local_feature_flags.SharedLocalFeatureFlagManager

/**
 * The order app's local feature flags (the flags screen toggles them in debug builds). The app's
 * own flags are not in this tree, so it declares none.
 */
enum class OrderLocalFeatureFlag(
    override val owner: String,
    override val title: String,
    override val description: String,
) : LocalFeatureFlag {
    ;

    override val enabledByDefault: Boolean get() = true
}

/**
 * Reads as enabled when no local override has been stored, because the default passed is true.
 */
fun OrderLocalFeatureFlag.isEnabled(): Boolean =
    with(SharedLocalFeatureFlagManager) { isEnabled(releaseBuild = false) }
