/*
 * Declares the maintenance-mode contract: a synchronous read of the current flag, an observable
 * stream of it, and a suspending setter.
 */
package com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode

import com.vellavik.multiplatform.utils.NativeFlow

interface EcommerceMaintenanceModeUseCase {
    val ecommerceMaintenanceMode: Boolean

    fun observeEcommerceMaintenanceMode(): NativeFlow<Boolean>

    suspend fun updateEcommerceMaintenanceMode(ecommerceMaintenanceMode: Boolean)
}
