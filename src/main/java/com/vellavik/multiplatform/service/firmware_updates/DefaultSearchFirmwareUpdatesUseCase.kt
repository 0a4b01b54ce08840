/*
 * Looks up firmware updates for Bluetooth-connected machines by building a search request from
 * each machine's Bluetooth information and sending it to the firmware-update API, with the request
 * shape chosen by FMP version. searchForFirmwareUpdate does one lookup. searchForFirmwareAndUpdate
 * wraps it, treats an HTTP 404 as no firmware, and stores the update availability on the machine.
 * searchAllMachineFirmwaresAndUpdate runs that for each machine whose Bluetooth type is supported
 * and keeps only results with a new or old update. The catalog locale is read from app settings on
 * every search.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedFirmwareUpdatesApi
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedUpdateBluetoothMachineUseCase
import com.vellavik.multiplatform.service.machine.UpdateBluetoothMachineUseCase
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.utils.doubleBang

import io.ktor.http.HttpStatusCode

/**
 * Every dependency has a default shared instance, so the class can be built with no arguments or
 * given other implementations.
 */
class DefaultSearchFirmwareUpdatesUseCase(
    private val api: AuthenticatedFirmwareUpdatesApi = AuthenticatedApi.firmwareUpdates,
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val updateBluetoothMachineUseCase: UpdateBluetoothMachineUseCase = SharedUpdateBluetoothMachineUseCase(),
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
) : SearchFirmwareUpdatesUseCase {

    /**
     * Returns null for an unknown FMP version, or when no V2 request can be built, or when the V2
     * search itself returns null. A V1 search that completes is always wrapped in FmpV1. API
     * exceptions are not caught here.
     */
    override suspend fun searchForFirmwareUpdate(bluetoothInformation: BluetoothInformation): FirmwareUpdate? {
        val locale = appSettingsStorage.get().catalogLocale

        return when (bluetoothInformation.fmpVersion) {
            FmpVersion.V1 -> {
                val searchRequest = createFmpV1Request(locale, bluetoothInformation)
                FirmwareUpdate.FmpV1(api.searchFmpV1(searchRequest))
            }

            FmpVersion.V2 -> {
                // The elvis return leaves the whole function with null and skips the API call when
                // neither controller yields an entry.
                val searchRequest = createFmpV2Request(locale, bluetoothInformation) ?: return null
                api.searchFmpV2(searchRequest)?.let { FirmwareUpdate.FmpV2(it) }
            }

            FmpVersion.Unknown -> {
                SharedLogger.w { "No firmware information present!" }
                null
            }
        }
    }

    override suspend fun searchForFirmwareAndUpdate(machine: Machine): FirmwareUpdate.ForMachine? {
        val firmwareUpdate = searchForFirmwareWithErrorChecking(machine)

        // Availability is written even when nothing was found, so a null result or a 404 sets it
        // to false rather than leaving an earlier value in place.
        updateBluetoothMachineUseCase.updateMachineFirmwareUpdateAvailability(
            machine = machine,
            updateAvailable = firmwareUpdate?.updateAvailable == true,
        )

        return firmwareUpdate?.let { FirmwareUpdate.ForMachine(machine, firmwareUpdate = it) }
    }

    /**
     * Machines are checked one after another. For example, with three Bluetooth machines where one
     * throws, one finds no firmware and one has a new update, the list holds a single entry.
     */
    override suspend fun searchAllMachineFirmwaresAndUpdate(): List<FirmwareUpdate.ForMachine> =
        provideMachineUseCase.getMachineList()
            .filter { it.bluetoothType != BluetoothType.NotSupported }
            .mapNotNull { machine ->
                // A failing machine is skipped so the others are still checked
                runCatching { searchForFirmwareAndUpdate(machine) }.getOrNull()
            }
            .filter { it.hasNewUpdate || it.hasOldUpdate }

    /**
     * Only a VellavikApiException with status 404 becomes null. Any other status is rethrown, and
     * other exception types pass through unchanged.
     */
    private suspend fun searchForFirmwareWithErrorChecking(machine: Machine): FirmwareUpdate? = try {
        machine.bluetoothInformation.doubleBang("Searching for firmware without bluetooth info, machine: ${machine.id}")
            .let { searchForFirmwareUpdate(it) }
    } catch (ex: VellavikApiException) {
        // Not found means there is no firmware for this machine
        if (ex.statusCode == HttpStatusCode.NotFound.value) {
            null
        } else {
            throw ex
        }
    }

    /**
     * Builds a one-entry request that marks the firmware as the Bluetooth controller, with the
     * part number and application version both required.
     */
    private fun createFmpV1Request(
        catalogLocale: String,
        bluetoothInformation: BluetoothInformation
    ): FirmwareUpdateSearchRequest {
        val firmwarePartNumber = bluetoothInformation.firmwarePartNumber
            .doubleBang("Creating FMPv1 request without firmwarePartNumber, bluetoothType: ${bluetoothInformation.bluetoothType}")

        val firmwareVersion = bluetoothInformation.applicationVersion
            .doubleBang("Creating FMPv1 request without applicationVersion, bluetoothType: ${bluetoothInformation.bluetoothType}")

        // For example, a known bootloader version with a missing SoftDevice version sends neither
        // of them.
        val bootloaderVersion = bluetoothInformation.bootloaderVersion
        val softDeviceVersion = bluetoothInformation.softDeviceVersion

        // Bootloader and SoftDevice versions are only sent when both are known
        val firmware = listOf(
            FirmwareUpdateSearchRequest.Firmware(
                partNumber = firmwarePartNumber,
                version = firmwareVersion,
                bootloaderVersion = if (bootloaderVersion != null && softDeviceVersion != null) bootloaderVersion else null,
                softDeviceVersion = if (bootloaderVersion != null && softDeviceVersion != null) softDeviceVersion else null,
                controllerType = FirmwareControllerTypeRequest.Bluetooth,
            )
        )

        return FirmwareUpdateSearchRequest(catalogLocale = catalogLocale, firmwareList = firmware)
    }

    /**
     * Returns null when neither controller gives an entry, and searchForFirmwareUpdate turns that
     * into a null result.
     */
    private fun createFmpV2Request(
        catalogLocale: String,
        bluetoothInformation: BluetoothInformation
    ): FirmwareUpdateSearchRequest? {
        val firmwareInformation =
            bluetoothInformation.firmwareInformation.doubleBang("Creating FMPv2 request without firmwareInformation, bluetoothType: ${bluetoothInformation.bluetoothType}")
        val bluetoothController = firmwareInformation.bluetoothController
        val machineController = firmwareInformation.machineController

        // takeIf on the use case only serves as a condition here. Basic machines never get a
        // Bluetooth controller entry, and an entry needs both a part number and a version.
        val bluetoothFirmware =
            takeIf { bluetoothInformation.bluetoothType.isBasicMachine.not() }?.let {
                val bluetoothPartNo = bluetoothController?.number
                val bluetoothVersion = bluetoothController?.version

                if (bluetoothPartNo != null && bluetoothVersion != null) {
                    FirmwareUpdateSearchRequest.Firmware(
                        partNumber = bluetoothPartNo,
                        version = bluetoothVersion,
                        controllerType = FirmwareControllerTypeRequest.Bluetooth,
                    )
                } else {
                    null
                }
            }

        // Battery packs never get a machine controller entry, so a battery pack that reports only
        // a machine controller falls through to the null return below.
        val machineFirmware =
            takeIf { bluetoothInformation.bluetoothType != BluetoothType.BatteryPack }?.let {
                val machinePartNo = machineController?.number
                val machineVersion = machineController?.version

                if (machinePartNo != null && machineVersion != null) {
                    FirmwareUpdateSearchRequest.Firmware(
                        partNumber = machinePartNo,
                        version = machineVersion,
                        controllerType = FirmwareControllerTypeRequest.Machine,
                    )
                } else {
                    null
                }
            }

        if (bluetoothFirmware == null && machineFirmware == null) {
            return null
        }

        // The Bluetooth entry comes first, and the list holds one or two entries at this point.
        val firmware = listOfNotNull(bluetoothFirmware, machineFirmware)
        return FirmwareUpdateSearchRequest(catalogLocale = catalogLocale, firmwareList = firmware)
    }
}
