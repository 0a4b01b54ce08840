/*
 * Declares guest-migration steps: cache data, migrate with a locale flag, clean up.
 */
package com.vellavik.multiplatform.service.machine.migrate

interface MigrateGuestUserUseCase {

    suspend fun cacheDataForMigration(): Boolean

    suspend fun migrateGuestData(isCatalogLocaleMatching: Boolean)

    suspend fun removeCachedGuestData()
}
