/*
 * Serializable so it can travel as an intent extra carrying the machine key.
 */
package com.vellavik.common.util.browser

import com.vellavik.multiplatform.service.machine.MachineKey
import java.io.Serializable

data class DynamicWebBrowserScreenConfig(
    val machineKey: MachineKey,
) : Serializable
