/*
 * Contract for a synchronous connection check plus registering and unregistering
 * ConnectivityListener callbacks.
 */
package com.vellavik.common.util.network.connectivity

interface ConnectivityStatusProvider {

    fun isConnected(): Boolean
    fun addConnectivityListener(listener: ConnectivityListener)
    fun removeConnectivityListener(listener: ConnectivityListener)
}
