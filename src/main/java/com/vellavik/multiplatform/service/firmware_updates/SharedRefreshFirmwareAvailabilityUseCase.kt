/*
 * Forwards every availability-refresh call to a default implementation created for each instance.
 */
package com.vellavik.multiplatform.service.firmware_updates

class SharedRefreshFirmwareAvailabilityUseCase : RefreshFirmwareAvailabilityUseCase by
DefaultRefreshFirmwareAvailabilityUseCase()
