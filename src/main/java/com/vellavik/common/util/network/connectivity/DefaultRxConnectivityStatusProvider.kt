/*
 * Adapts the listener API to a Flowable, with one listener per subscription.
 */
package com.vellavik.common.util.network.connectivity

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Turns the listener callbacks of a ConnectivityStatusProvider into a Flowable; the listener is
 * added on subscription and removed on dispose.
 */
class DefaultRxConnectivityStatusProvider(
    private val connectivityStatusProvider: ConnectivityStatusProvider,
) : RxConnectivityStatusProvider {

    override fun isConnected(): Boolean = connectivityStatusProvider.isConnected()

    /**
     * LATEST keeps only the newest status for a slow subscriber, and distinctUntilChanged drops
     * repeats, such as Connected from the add followed by Connected from the callback.
     */
    override fun observeConnectivityStatus(): Flowable<ConnectivityStatus> =
        Flowable.create<ConnectivityStatus>({ emitter ->
            val listener = object : ConnectivityListener {
                override fun onStatusChange(status: ConnectivityStatus) {
                    emitter.onNext(status)
                }
            }
            // Set before adding, so the removal is already in place when the immediate first
            // status is emitted.
            emitter.setCancellable { connectivityStatusProvider.removeConnectivityListener(listener) }
            connectivityStatusProvider.addConnectivityListener(listener)
        }, BackpressureStrategy.LATEST).distinctUntilChanged()
}
