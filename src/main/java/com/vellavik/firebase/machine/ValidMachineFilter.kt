package com.vellavik.firebase.machine

/**
 * Selects which kind of machine counts as valid.
 */
enum class ValidMachineFilter {
    OnlyConventionalMachines,

    OnlySpecialAccessories,

    AnyMachine;

    /**
     * Supplies the filter that decides which machines are valid.
     * */
    interface Provider {
        val validMachineFilter: ValidMachineFilter
    }
}

/**
 * Decides which machines and special accessories are valid and which are invalid.
 */
fun ValidMachineFilter.isValid(machine: MachineDao): Boolean {
    return when (this) {
        ValidMachineFilter.OnlyConventionalMachines -> {
            machine.isConventionalMachine()
        }
        ValidMachineFilter.OnlySpecialAccessories -> {
            machine.isValidSpecialAccessory()
        }
        ValidMachineFilter.AnyMachine -> {
            // The two checks never overlap, because a special accessory must not be conventional,
            // so each machine matches at most one kind.
            machine.isConventionalMachine() || machine.isValidSpecialAccessory()
        }
    }
}

/**
 * A conventional machine has:
 *
 * (1) a [MachineDao.machineType].
 * (2) a [MachineDao.materialNumber].
 * (3) a [MachineDao.serialNumber].
 */
private fun MachineDao.isConventionalMachine(): Boolean {
    return machineType != null &&
            materialNumber != null &&
            serialNumber != null
}

/**
 * A special accessory is valid like this:
 *
 * (1) [MachineDao.recordType] must not be "Registered". A missing record type counts as
 * "FirebaseOnly".
 *
 * (2) must not be a conventional machine.
 *
 * (3) must have a [MachineDao.productName].
 */
private fun MachineDao.isValidSpecialAccessory(): Boolean {
    // A null record type falls back to "FirebaseOnly", so a missing value passes the
    // not-registered check.
    val isRegistered = (recordType ?: "FirebaseOnly") == "Registered"

    // Excluding conventional machines keeps the two kinds separate, which OnlySpecialAccessories
    // relies on.
    return !isConventionalMachine() &&
            !isRegistered &&
            productName != null
}
