/*
 * Holds one shared, mutable machine key, which stays null until something assigns it.
 */
package com.vellavik.multiplatform.feature.add_and_connect.scanner

import com.vellavik.multiplatform.service.machine.MachineKey

object ForceSaiRegistrationWorkaround {
    var machineKey: MachineKey? = null
}
