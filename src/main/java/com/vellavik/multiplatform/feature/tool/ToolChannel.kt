/*
 * A sealed set of tool connections that features match on by type. Csc and Exo expose a StateFlow
 * of the tool's state and Generic only the messenger, while every kind shares machineKey,
 * messenger and withMessenger.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.service.machine.MachineKey
import kotlinx.coroutines.flow.StateFlow

/**
 * An open connection to one tool: the messenger that talks to it and, for the tools whose screens
 * follow it, the state it reports (null until the first one arrived).
 */
sealed interface ToolChannel {
    /**
     * Identifies the tool this channel belongs to; Csc puts its id into the error raised when no
     * state has arrived yet.
     */
    val machineKey: MachineKey
    val messenger: FmpMessenger

    /**
     * Runs the action on the messenger, given both as receiver and as argument.
     */
    suspend fun <T> withMessenger(action: suspend FmpMessenger.(FmpMessenger) -> T): T = messenger.action(messenger)

    /**
     * A plunge-cut saw rail (CSC): its blade position and whether it takes inch values.
     */
    class Csc(
        override val machineKey: MachineKey,
        override val messenger: FmpMessenger,
        val stateFlow: StateFlow<State?>,
    ) : ToolChannel {
        // Throws IllegalStateException while stateFlow.value is null. To avoid that, check
        // stateFlow.value first or collect stateFlow to wait for the first state.
        val state: State
            get() = stateFlow.value ?: throw IllegalStateException("No state received yet from ${machineKey.id}")

        data class State(
            val bladeControl: BladeControlFmp,
            val supportsInch: Boolean,
        )
    }

    /**
     * An exoskeleton: its power level (0 when idle).
     */
    class Exo(
        override val machineKey: MachineKey,
        override val messenger: FmpMessenger,
        val stateFlow: StateFlow<State?>,
    ) : ToolChannel {
        /**
         * Exo has no throwing state getter, and its stateFlow.value stays null until the first
         * state arrives.
         */
        data class State(
            val powerLevel: Int,
        )
    }

    /**
     * Any other tool.
     */
    class Generic(
        override val machineKey: MachineKey,
        override val messenger: FmpMessenger,
    ) : ToolChannel
}
