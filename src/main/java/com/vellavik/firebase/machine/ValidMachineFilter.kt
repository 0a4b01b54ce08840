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
