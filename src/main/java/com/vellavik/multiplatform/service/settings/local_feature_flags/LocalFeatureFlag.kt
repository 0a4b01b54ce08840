/*
 * Describes a feature flag by its title, description, owner and default state.
 */
package com.vellavik.multiplatform.service.settings.local_feature_flags

interface LocalFeatureFlag {
    val title: String
    val description: String
    val owner: String
    val enabledByDefault: Boolean
}
