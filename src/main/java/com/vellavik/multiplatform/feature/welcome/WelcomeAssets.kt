/*
 * Describes welcome screen resources: the image, title and subtitle come from functions of a
 * string argument, while the login action subtitle is a fixed format.
 */
package com.vellavik.multiplatform.feature.welcome

import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

interface WelcomeAssets {
    val image: (String) -> MultiplatformResourceReference
    val title: (logo: String) -> StringResFormat
    val subtitle: (logo: String) -> StringResFormat
    val loginActionSubtitle: StringResFormat
}
