/*
 * Supplies a Machine for each named fixture in MockMachineDao, one property per fixture, so
 * callers can get a Machine by kind without building one themselves.
 */
package com.vellavik.multiplatform.service.machine.mock

import com.vellavik.multiplatform.service.machine.Machine

object MockMachine {
    /**
     * Declared with a getter rather than an initializer, so every read builds a new Machine; a
     * Machine changed by one caller is not the one handed to the next read.
     */
    val CONVENTIONAL get() = Machine(
        dao = MockMachineDao.CONVENTIONAL
    )

    val CONVENTIONAL_BLUETOOTH get() = Machine(
        dao = MockMachineDao.CONVENTIONAL_BLUETOOTH
    )

    val PLANEX get() = Machine(
        dao = MockMachineDao.PLANEX
    )

    val BATTERY_PACK get() = Machine(
        dao = MockMachineDao.BATTERY_PACK
    )

    val CT_COMPACT get() = Machine(
        dao = MockMachineDao.CT_COMPACT
    )

    val TDC get() = Machine(
        dao = MockMachineDao.TDC
    )

    val TPC get() = Machine(
        dao = MockMachineDao.TPC
    )

    val CXS get() = Machine(
        dao = MockMachineDao.CXS
    )

    val TXS get() = Machine(
        dao = MockMachineDao.TXS
    )

    val CTC_SYS get() = Machine(
        dao = MockMachineDao.CTC_SYS
    )

    val CTC get() = Machine(
        dao = MockMachineDao.CTC
    )

    val CT_EI_M get() = Machine(
        dao = MockMachineDao.CT_EI_M
    )

    val DLS_SOCKET_MODULE get() = Machine(
        dao = MockMachineDao.DLS_SOCKET_MODULE
    )

    val CSC get() = Machine(
        dao = MockMachineDao.CSC
    )

    val EXO get() = Machine(
        dao = MockMachineDao.EXO
    )

    val ETSC get() = Machine(
        dao = MockMachineDao.ETSC
    )

    /**
     * A new fixture needs its own MockMachineDao entry plus a getter like these.
     */
    val CT_COMPACT_V2 get() = Machine(
        dao = MockMachineDao.CT_COMPACT_V2
    )
}
