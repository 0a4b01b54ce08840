/*
 * Declares authenticated calls for a user's registered machines: listing them, adding one without
 * warranty, identifying one by material and serial number, and deleting one by reference number
 * with a record type and reason.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.machine.MachineContainerResponse
import com.vellavik.multiplatform.service.machine.MachineRecordType
import com.vellavik.multiplatform.service.machine.delete.DeleteToolReason
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachineResponse
import com.vellavik.multiplatform.service.machine.register.MachineWithoutWarrantyRequest

interface AuthenticatedMachineApi {
    /**
     * catalogLocale is nullable here and in the other calls, so implementations must accept null.
     */
    suspend fun getUserMachines(catalogLocale: String?): MachineContainerResponse
    suspend fun addMachineWithoutWarranty(
        catalogLocale: String?,
        request: MachineWithoutWarrantyRequest,
    ): MachineContainerResponse.MachineResponse
    suspend fun identifyMachine(materialNumber: String, serialNumber: String, catalogLocale: String?, login: Boolean, redirectUri: String?): IdentifiedMachineResponse
    suspend fun deleteMachineWithRecordType(referenceNumber: String, recordType: MachineRecordType, reason: DeleteToolReason)
}
