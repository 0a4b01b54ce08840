/*
 * Delegates every call to a new DefaultLastMaintenanceUseCase backed by its default
 * SharedFirebaseMachineRepository.
 */
package com.vellavik.multiplatform.service.machine.last_maintenance

class SharedLastMaintenanceUseCase: LastMaintenanceUseCase by DefaultLastMaintenanceUseCase()
