/*
 * Implements GetUserMachinesUseCase by forwarding every call to its own
 * DefaultGetUserMachinesUseCase instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedGetUserMachinesUseCase : GetUserMachinesUseCase by DefaultGetUserMachinesUseCase()
