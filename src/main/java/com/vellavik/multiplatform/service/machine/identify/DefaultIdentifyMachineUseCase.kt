/*
 * Identifies a machine by its material and serial number through the authenticated machine API and
 * wraps the reply as an IdentifiedMachine. Each identify call reads the stored settings for the
 * catalog locale and the app config for the redirect URI, then makes one API call with login set
 * to true. The work runs on Dispatchers.Default, and the three dependencies default to shared
 * instances but can be passed in.
 */
package com.vellavik.multiplatform.service.machine.identify

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedMachineApi
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultIdentifyMachineUseCase(
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val authenticatedApi: AuthenticatedMachineApi = AuthenticatedApi.machine
) : IdentifyMachineUseCase {

    override suspend fun identify(machineKey: MachineKey): IdentifiedMachine = withContext(Dispatchers.Default) {
        // Settings are read on every call, so a changed catalog locale applies to the next
        // identification.
        val settings = appSettingsStorage.get()
        val identifiedMachineResponse = authenticatedApi.identifyMachine(
            materialNumber = machineKey.materialNumber,
            serialNumber = machineKey.serialNumber,
            catalogLocale = settings.catalogLocale,
            login = true,
            redirectUri = appConfigProvider.appConfig.saiRedirectUri
        )

        // The top-level IdentifiedMachine(response) builder converts the nested machine response,
        // if present, into a Machine.
        IdentifiedMachine(identifiedMachineResponse)
    }
}
