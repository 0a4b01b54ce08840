package com.vellavik.multiplatform.service.settings

import kotlinx.coroutines.flow.updateAndGet

/**
 * Internal invocable that implements appSettings store & update logic
 */
private class PutAppSettingsBlock(
    private val appSettings: AppSettings,
    private val storage: DefaultAppSettingsStorage
) {

    suspend operator fun invoke() {
        // Stored first, so if storing throws, the flow keeps its old value and collectors never
        // see unsaved settings.
        appSettings.store(storage.vault)
        storage.appSettingsFlow.updateAndGet { appSettings }
    }
}

/**
 * Stores these settings in the storage's vault and publishes them to its observers.
 */
internal suspend fun AppSettings.putOnIo(storage: DefaultAppSettingsStorage) = PutAppSettingsBlock(this, storage)()
