/*
 * Holds the ecommerce maintenance flag in one state flow that starts false. The property reads its
 * current value, observers get that same flow wrapped in NativeFlow, and updates replace the
 * value.
 */
package com.vellavik.multiplatform.service.ecommerce.ecommerce_maintenance_mode

import com.vellavik.multiplatform.utils.NativeFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DefaultEcommerceMaintenanceModeUseCase : EcommerceMaintenanceModeUseCase {
    private val maintenanceModeFlow = MutableStateFlow(false)

    override val ecommerceMaintenanceMode: Boolean
        get() = maintenanceModeFlow.value

    override fun observeEcommerceMaintenanceMode(): NativeFlow<Boolean> = NativeFlow(maintenanceModeFlow)

    override suspend fun updateEcommerceMaintenanceMode(ecommerceMaintenanceMode: Boolean) {
        // The old value is ignored, and StateFlow skips equal values, so setting the same flag
        // again does not re-notify observers.
        maintenanceModeFlow.update { ecommerceMaintenanceMode }
    }
}
