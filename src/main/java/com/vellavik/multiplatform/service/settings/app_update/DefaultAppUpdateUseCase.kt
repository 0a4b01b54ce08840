/*
 * Works out the update status of the running app once per version and caches it behind a mutex.
 * The first call for a version fetches the app settings and picks this platform's version range.
 * It then derives the level and checks the vault to see whether an Optional update for the same
 * recommended version was already reported. Later calls reuse the cached result. The mutex
 * serializes calls, so a second caller for the same version gets the result the first caller
 * stored.
 */
package com.vellavik.multiplatform.service.settings.app_update

import com.vellavik.multiplatform.service.settings.AppSettingsResponse
import com.vellavik.multiplatform.service.settings.AppSettingsUseCase
import com.vellavik.multiplatform.service.settings.SemanticVersion
import com.vellavik.multiplatform.service.settings.SharedAppSettingsUseCase
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import com.vellavik.multiplatform.utils.storage.StandardVault
import com.vellavik.multiplatform.utils.storage.Vault

import io.ktor.util.collections.ConcurrentMap

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DefaultAppUpdateUseCase(
    private val appSettingsUseCase: AppSettingsUseCase = SharedAppSettingsUseCase,
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val vault: Vault = StandardVault()
) : AppUpdateUseCase {

    private var cachedAppUpdate = ConcurrentMap<SemanticVersion, AppUpdate>()
    private val mutex = Mutex()

    // A cached result for the running version has already been delivered once, so it is marked as shown.
    override suspend fun awaitAppUpdate(): AppUpdate = mutex.withLock {
        val version = SemanticVersion(appConfigProvider.appConfig.versionName)
        // If the fresh fetch throws, nothing is cached, so the next call fetches again.
        cachedAppUpdate[version]?.run { copy(shown = true) } ?: getFreshAppUpdate().also {
            cachedAppUpdate[version] = it
        }
    }

    private suspend fun getFreshAppUpdate(): AppUpdate {
        val config: AppConfig = appConfigProvider.appConfig
        val version = config.versionName

        val appSettings: AppSettingsResponse = appSettingsUseCase.get()
        val info: SupportedVersionsResponse.VersionInfo = appSettings
            .supportedVersions
            .byOperatingSystem(config)

        // An Optional update counts as already shown when the vault holds the same recommended
        // version from an earlier fetch. Mandatory and None always start as not shown.
        val previousAlertedVersion = vault.string(KEY_APP_UPDATE)
        val update = AppUpdate(rawCurrentVersion = version, info)
            .let { it.copy(shown = it.level == AppUpdate.Level.Optional && previousAlertedVersion == info.recommended) }

        // Only Optional updates record the recommended version, so a newer recommended version is
        // reported as not shown once more.
        if (update.level == AppUpdate.Level.Optional) {
            vault.set(KEY_APP_UPDATE, info.recommended)
        }

        return update
    }

    companion object {
        const val KEY_APP_UPDATE = "key.app_update"
    }
}
