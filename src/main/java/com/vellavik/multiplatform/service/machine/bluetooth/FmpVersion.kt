/*
 * Lists the protocol versions, each with the id it sends and the ids it accepts.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

@OptIn(ExperimentalStdlibApi::class)
public enum class FmpVersion(public val sendId: Byte, public val receiveIds: Set<Byte>) {
    V1(1, setOf(0, 1, 4)),
    V2(2, setOf(2)),
    Unknown(0, emptySet());

    public companion object {
        @Throws(IllegalArgumentException::class)
        public fun from(id: Byte): FmpVersion =
            entries.firstOrNull { id in it.receiveIds } ?: run {
                throw IllegalArgumentException("Protocol ${id.toInt()} is not supported!")
            }
    }
}
