/*
 * Contract pairing a synchronous connection check with a Flowable of ConnectivityStatus values.
 */
package com.vellavik.common.util.network.connectivity

import io.reactivex.Flowable

interface RxConnectivityStatusProvider {

    fun isConnected(): Boolean

    fun observeConnectivityStatus(): Flowable<ConnectivityStatus>
}
