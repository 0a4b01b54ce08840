package com.vellavik.apps.consumables.login.completion

import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.auth.profile.Profile

/**
 * Builds the selected region from the logged-in profile's country and language codes.
 */
val Profile.LoggedIn.region: Region.Selected
    get() = Region.Selected(
        country = countryCode,
        language = languageCode
    )
