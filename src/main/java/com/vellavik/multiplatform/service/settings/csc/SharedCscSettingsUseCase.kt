/*
 * Exposes DefaultCscSettingsUseCase, with its default repositories, through delegation.
 */
package com.vellavik.multiplatform.service.settings.csc

class SharedCscSettingsUseCase : CscSettingsUseCase by DefaultCscSettingsUseCase()
