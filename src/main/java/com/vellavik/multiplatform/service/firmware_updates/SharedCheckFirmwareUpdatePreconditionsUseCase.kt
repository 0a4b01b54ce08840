/*
 * Supplies the firmware-update precondition check through interface delegation and adds no logic
 * of its own.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Both arguments go straight to the default implementation, which handles each interface call made
 * on this class.
 */
class SharedCheckFirmwareUpdatePreconditionsUseCase(
    hasApprovedConnection: (MachineKey) -> Boolean,
    toolChannelInitializer: ToolChannelInitializer
) : CheckFirmwareUpdatePreconditionsUseCase by DefaultCheckFirmwareUpdatePreconditionsUseCase(
    hasApprovedConnection,
    toolChannelInitializer
)
