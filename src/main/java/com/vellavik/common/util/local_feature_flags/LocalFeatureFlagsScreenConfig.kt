/*
 * Carries the flag list to the screen; it is Serializable so it can travel as an intent extra.
 */
package com.vellavik.common.util.local_feature_flags

import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag
import java.io.Serializable

data class LocalFeatureFlagsScreenConfig(val localFeatureFlags: List<LocalFeatureFlag>) : Serializable
