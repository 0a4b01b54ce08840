/*
 * Exposes fused-location updates as an RxJava Observable whose concurrent subscribers share one
 * location request. The first subscriber starts the request on the main thread, and the fixes in
 * each result are delivered on the given scheduler. Disposing the last subscriber removes the
 * callback, again on the main thread, and a later subscriber starts a fresh request.
 */
package com.vellavik.apps.frameworks.services.places

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal class LocationProviderObservable(
    private val appContext: Context,
    private val request: LocationRequest,
    private val scheduler: Scheduler = Schedulers.computation()
) : Observable<Location>() {

    private val providerClient by lazy {
        LocationServices.getFusedLocationProviderClient(appContext)
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val share = create(
        ObservableOnSubscribe<Location> { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // A result may carry several locations, and each one is emitted in order.
                    result.locations.forEach { emitter.onNext(it) }
                }
            }
            // the location client needs a looper thread, so requests run on the main thread
            handler.post { requestLocationUpdates(callback, emitter) }
            // Removal is posted to the same main-thread handler, so it runs after the request that
            // was queued at subscription.
            emitter.setCancellable {
                handler.post { providerClient.removeLocationUpdates(callback) }
            }
        }
    )
        .observeOn(scheduler)
        .share()

    // region location api calls
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(
        callback: LocationCallback,
        emitter: ObservableEmitter<Location>
    ) {
        // Exceptions thrown synchronously by the request go to the emitter; tryOnError drops them
        // if every subscriber has already gone.
        runCatching {
            providerClient.requestLocationUpdates(request, callback, null)
        }.onFailure {
            emitter.tryOnError(it)
        }
    }
    // endregion

    // region rx
    override fun subscribeActual(observer: Observer<in Location>) {
        // Each subscriber joins the shared stream instead of starting its own location request.
        share.subscribe(observer)
    }
    // endregion
}
