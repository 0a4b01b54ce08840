/*
 * Callback interface whose onStatusChange receives a ConnectivityStatus value.
 */
package com.vellavik.common.util.network.connectivity

interface ConnectivityListener {
    fun onStatusChange(status: ConnectivityStatus)
}
