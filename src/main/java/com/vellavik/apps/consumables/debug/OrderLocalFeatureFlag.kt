package com.vellavik.apps.consumables.debug

import com.vellavik.multiplatform.service.settings.local_feature_flags.SharedLocalFeatureFlagManager

/**
 * Reads as enabled when no local override has been stored, because the default passed is true.
 */
fun OrderLocalFeatureFlag.isEnabled(): Boolean = SharedLocalFeatureFlagManager.isEnabled(this, defaultValue = true)
