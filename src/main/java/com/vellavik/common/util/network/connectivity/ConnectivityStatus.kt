/*
 * A two-state connection value: of(true) gives Connected, and isConnected() maps it back to true.
 */
package com.vellavik.common.util.network.connectivity

enum class ConnectivityStatus {
    Connected,
    Disconnected;

    fun isConnected(): Boolean = this == Connected

    companion object {
        fun of(connected: Boolean): ConnectivityStatus = if (connected) Connected else Disconnected
    }
}
