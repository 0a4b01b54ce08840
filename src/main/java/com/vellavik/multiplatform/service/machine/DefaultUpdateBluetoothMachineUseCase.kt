/*
 * Writes a machine's Bluetooth and firmware details into Firebase under the machine id's
 * "bluetoothInformation" node. Each write builds either a flattened map for updateChildren or a
 * single value for setValue, and runs it inside machineRepository.customOperation with an error
 * message naming the machine. Firmware data has two layouts: FMP V1 keeps firmwarePartNumber,
 * applicationVersion and updateAvailable directly under bluetoothInformation, while FMP V2 nests
 * them under a "firmwareInformation" child. Removing V1 data writes null to the three V1 keys.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.FirebaseMapFlattener
import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformation
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion
import kotlinx.serialization.builtins.nullable

/**
 * Both dependencies default to shared objects, so callers can build it with no arguments or pass
 * their own repository and flattener.
 */
class DefaultUpdateBluetoothMachineUseCase(
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
    private val firebaseMapFlattener: FirebaseMapFlattener = FirebaseMapFlattener,
) : UpdateBluetoothMachineUseCase {

    // MACHINE BLUETOOTH INFORMATION

    override suspend fun updateMachineBluetoothInformation(
        machineId: String,
        bluetoothInformation: BluetoothInformation
    ) {
        val bluetoothInformationMap =
            firebaseMapFlattener.flatten(null, map = BluetoothInformationDao(bluetoothInformation).toMap(false))
        // updateChildren touches only the keys in the map, so children of bluetoothInformation
        // that are absent from it, such as V1 firmware fields, keep their current values.
        machineRepository.customOperation(errorMessage = "Could not write Bluetooth Information for machine: $machineId. $bluetoothInformation") { reference ->
            reference.child(machineId).child("bluetoothInformation")
                .updateChildren(bluetoothInformationMap)
        }
    }

    // FIRMWARE AVAILABLE

    override suspend fun updateMachineFirmwareUpdateAvailability(
        machine: Machine,
        updateAvailable: Boolean
    ) {
        // The version decides which path gets the flag: V1 writes
        // bluetoothInformation/updateAvailable, V2 writes
        // bluetoothInformation/firmwareInformation/updateAvailable, and any other value writes
        // nothing.
        when (machine.fmpVersion) {
            FmpVersion.V1 -> {
                machineRepository.customOperation(errorMessage = "Could not write Firmware update availability to Firebase: $machine") { reference ->
                    val updateAvailableFirebaseBoolean = FirebaseBoolean(updateAvailable)
                    // setValue replaces only this one leaf, using the nullable FirebaseBoolean
                    // serializer to encode the wrapped Boolean.
                    reference.child(machine.id).child("bluetoothInformation")
                        .child("updateAvailable")
                        .setValue(
                            FirebaseBoolean.serializer().nullable,
                            updateAvailableFirebaseBoolean,
                        )
                }
            }

            FmpVersion.V2 -> {
                machineRepository.customOperation(errorMessage = "Could not write Firmware update availability for FirmwareInformation to Firebase: $machine") { reference ->
                    val updateAvailableFirebaseBoolean = FirebaseBoolean(updateAvailable)
                    reference.child(machine.id).child("bluetoothInformation")
                        .child("firmwareInformation")
                        .child("updateAvailable")
                        .setValue(
                            FirebaseBoolean.serializer().nullable,
                            updateAvailableFirebaseBoolean,
                        )
                }
            }

            else -> {
                // Other FMP versions: nothing to update.
            }
        }
    }

    // FIRMWARE INFO FMP V1

    override suspend fun updateMachineFirmwareInfoFmpV1(
        machineId: String,
        firmwarePartNumber: Int,
        applicationVersion: Int
    ) {
        // Both numbers land directly under bluetoothInformation, next to the Bluetooth fields,
        // which is the V1 layout.
        val firmwareInformationMap = firebaseMapFlattener.flatten(
            null,
            map = mapOf(
                "firmwarePartNumber" to firmwarePartNumber,
                "applicationVersion" to applicationVersion
            )
        )
        machineRepository.customOperation(errorMessage = "Could not write FMPv1 Firmware Information to Firebase: $machineId") { reference ->
            reference.child(machineId).child("bluetoothInformation")
                .updateChildren(firmwareInformationMap)
        }
    }

    /**
     * With forced set, the V1 keys are nulled without reading the machine first. Otherwise the
     * machine is read, and removal happens only if V2 firmwareInformation exists and at least one
     * V1 field is still set. For example, a machine with firmwareInformation and
     * applicationVersion 3 is cleaned. A machine with V1 fields but no firmwareInformation is left
     * alone, and so is a machine that getMachine cannot find.
     */
    override suspend fun removeMachineFirmwareInfoFmpV1(machineId: String, forced: Boolean) {
        if (forced) {
            removeFirmwareInfoFmpV1(machineId)
        } else {
            val machineBefore = machineRepository.getMachine(machineId)
            val bluetoothInformationDaoBefore = machineBefore?.bluetoothInformationDao
            if (bluetoothInformationDaoBefore?.firmwareInformationDao != null) {
                if (bluetoothInformationDaoBefore.applicationVersion != null || bluetoothInformationDaoBefore.firmwarePartNumber != null || bluetoothInformationDaoBefore.isUpdateAvailable != null) {
                    removeFirmwareInfoFmpV1(machineId)
                }
            }
        }
    }

    private suspend fun removeFirmwareInfoFmpV1(machineId: String) {
        // In Firebase, writing null through updateChildren deletes the key, so this removes the
        // three V1 fields and leaves the other Bluetooth data in place.
        val mapToDeleteFirmwareInformation = firebaseMapFlattener.flatten(
            null,
            map = mapOf<String, Any?>(
                "firmwarePartNumber" to null,
                "applicationVersion" to null,
                "updateAvailable" to null,
            )
        )
        machineRepository.customOperation(errorMessage = "Could not write FMPv1 Firmware Information to Firebase: $machineId") { reference ->
            reference.child(machineId).child("bluetoothInformation")
                .updateChildren(mapToDeleteFirmwareInformation)
        }
    }

    // FIRMWARE INFO FMP V2

    override suspend fun updateMachineFirmwareInfoFmpV2(
        machineId: String,
        firmwareInformation: FirmwareInformation
    ) {
        // The V2 map is merged one level deeper, under firmwareInformation, so it never overwrites
        // the V1 keys that sit directly in bluetoothInformation.
        val firmwareInformationMap =
            firebaseMapFlattener.flatten(null, map = FirmwareInformationDao(firmwareInformation).toMap())
        machineRepository.customOperation(errorMessage = "Could not write FMPv2 Firmware Information to Firebase: $machineId") { reference ->
            reference.child(machineId).child("bluetoothInformation")
                .child("firmwareInformation")
                .updateChildren(firmwareInformationMap)
        }
    }
}
