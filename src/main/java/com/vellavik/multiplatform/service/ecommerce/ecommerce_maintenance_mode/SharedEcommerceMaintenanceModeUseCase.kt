/*
 * Gives one process-wide instance by delegating every member to a single
 * DefaultEcommerceMaintenanceModeUseCase.
 */
package com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode

object SharedEcommerceMaintenanceModeUseCase : EcommerceMaintenanceModeUseCase by DefaultEcommerceMaintenanceModeUseCase()
