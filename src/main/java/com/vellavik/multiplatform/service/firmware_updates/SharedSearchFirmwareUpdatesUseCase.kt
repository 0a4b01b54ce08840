/*
 * Forwards every update-search call to a default implementation created for each instance.
 */
package com.vellavik.multiplatform.service.firmware_updates

class SharedSearchFirmwareUpdatesUseCase : SearchFirmwareUpdatesUseCase by
DefaultSearchFirmwareUpdatesUseCase()
