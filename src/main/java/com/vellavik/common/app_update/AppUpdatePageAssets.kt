/*
 * One update page: title and description strings and an image, as resource ids.
 */
package com.vellavik.common.app_update

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AppUpdatePageAssets(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @DrawableRes val drawableId: Int
)
