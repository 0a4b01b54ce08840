/*
 * Delegates every interface call to a DefaultMigrateDealersUserUseCase created per instance.
 */
package com.vellavik.multiplatform.service.machine.migrate

class SharedMigrateDealersUserUseCase :
    MigrateDealersUserUseCase by DefaultMigrateDealersUserUseCase()
