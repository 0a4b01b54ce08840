/*
 * Declares the cache, migrate and cleanup steps of dealer migration.
 */
package com.vellavik.multiplatform.service.machine.migrate

interface MigrateDealersUserUseCase {

    suspend fun cacheDataForMigration(): Boolean

    suspend fun migrateDealers()

    suspend fun removeCachedDealerData()
}
