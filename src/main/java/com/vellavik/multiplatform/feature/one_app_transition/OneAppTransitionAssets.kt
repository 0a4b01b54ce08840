/*
 * Declares the image and the three formatted strings a transition screen shows, with each app
 * supplying them through its own implementation.
 */
package com.vellavik.multiplatform.feature.one_app_transition

import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Deprecated("Used for Order app only, can be removed when order app retired.")
interface OneAppTransitionAssets {
    val appImage: MultiplatformResourceReference
    val title: StringResFormat
    val subtitle: StringResFormat
    val buttonText: StringResFormat
}
