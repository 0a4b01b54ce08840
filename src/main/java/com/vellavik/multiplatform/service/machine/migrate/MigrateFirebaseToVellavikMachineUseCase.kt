/*
 * Declares a single suspending migrate step for moving machine data.
 */
package com.vellavik.multiplatform.service.machine.migrate

interface MigrateFirebaseToVellavikMachineUseCase {

    suspend fun migrate()
}
