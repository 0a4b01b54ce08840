/*
 * Exposes one process-wide instance backed by a default-configured DefaultAppUpdateUseCase.
 */
package com.vellavik.multiplatform.service.settings.app_update

object SharedAppUpdateUseCase : AppUpdateUseCase by DefaultAppUpdateUseCase()
