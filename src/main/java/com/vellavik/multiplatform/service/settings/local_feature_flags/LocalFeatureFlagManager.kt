/*
 * Declares extension operations that read, set and flip a flag's state.
 */
package com.vellavik.multiplatform.service.settings.local_feature_flags

interface LocalFeatureFlagManager {
    fun LocalFeatureFlag.isEnabled(releaseBuild: Boolean): Boolean
    fun LocalFeatureFlag.setEnabled(state: Boolean)

    fun LocalFeatureFlag.toggle()
}
