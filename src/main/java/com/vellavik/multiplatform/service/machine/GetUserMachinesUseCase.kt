/*
 * Declares fetching the user's machines for a catalog locale and feature set.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.service.settings.features.Features

interface GetUserMachinesUseCase {
    suspend fun get(catalogLocale: String, features: Features): List<Machine>
}
