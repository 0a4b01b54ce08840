/*
 * Delegates every call to a DefaultMigrateGuestUserUseCase, so cached state lives per instance.
 */
package com.vellavik.multiplatform.service.machine.migrate

class SharedMigrateGuestUserUseCase : MigrateGuestUserUseCase by DefaultMigrateGuestUserUseCase()
