/*
 * Loads the user's machines for a catalog locale from the authenticated API and wraps each
 * returned entry in a Machine.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedMachineApi
import com.vellavik.multiplatform.service.settings.features.Features

internal class DefaultGetUserMachinesUseCase(
    private val api: AuthenticatedMachineApi = AuthenticatedApi.machine,
) : GetUserMachinesUseCase {
    /**
     * The features argument is not read here.
     */
    override suspend fun get(
        catalogLocale: String,
        features: Features,
    ): List<Machine> {
        return api.getUserMachines(catalogLocale).machineList.map {
            Machine(it)
        }
    }
}
