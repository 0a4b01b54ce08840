/*
 * A shared use case that delegates to one DefaultAppSettingsUseCase built with its default
 * dependencies.
 */
package com.vellavik.multiplatform.service.settings

object SharedAppSettingsUseCase : AppSettingsUseCase by DefaultAppSettingsUseCase()
