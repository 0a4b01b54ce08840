/*
 * Callback that receives the connectivity state as a Boolean.
 */
package com.vellavik.multiplatform.network

interface NetworkStateListener {

    fun onStatusChange(connected: Boolean)

}
