/*
 * Supplies the image and texts for the forced transition screen, given to FeatureConfig as
 * oneAppForcedTransitionAssets. It shares the image and button text with TransitionAssets and
 * differs only in its title and subtitle strings.
 */
package com.vellavik.apps.consumables.config

import com.vellavik.apps.consumables.R
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.one_app_transition.OneAppTransitionAssets
import com.vellavik.multiplatform.utils.MultiplatformResourceReference
import com.vellavik.multiplatform.utils.resources.StringResFormat

class ForcedTransitionAssets : OneAppTransitionAssets {
    override val appImage = MultiplatformResourceReference(R.drawable.img_transition)
    override val title = StringResFormat(MR.strings.force_one_app_transition_title)
    override val subtitle = StringResFormat(MR.strings.force_one_app_transition_subtitle)
    override val buttonText = StringResFormat(MR.strings.one_app_transition_button_text)
}
