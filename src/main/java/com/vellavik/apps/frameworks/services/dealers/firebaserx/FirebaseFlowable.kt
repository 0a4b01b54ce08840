/*
 * Wraps a Firebase Query as a Flowable of DataSnapshots that follows every value change. Each
 * subscription defers to createObservable, which registers a ValueEventPublisher on the query
 * current at that moment and removes it when the subscription is disposed. The query field is
 * shared mutable state, so a wrapper created without a query needs connect before anyone
 * subscribes. Backpressure defaults to LATEST, and subscription, disposal and delivery all run on
 * the given scheduler.
 */
package com.vellavik.apps.frameworks.services.dealers.firebaserx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import org.reactivestreams.Subscriber

internal class FirebaseFlowable private constructor(private var query: Query?, backpressureStrategy: BackpressureStrategy, firebaseScheduler: Scheduler) : Flowable<DataSnapshot>() {
    companion object {
        @JvmStatic
        fun create(query: Query?, backpressureStrategy: BackpressureStrategy, scheduler: Scheduler) =
                FirebaseFlowable(query, backpressureStrategy, scheduler)
        @JvmStatic
        fun create(query: Query?, scheduler: Scheduler) = create(query, BackpressureStrategy.LATEST, scheduler)
        @JvmStatic
        fun create(scheduler: Scheduler) = create(null, BackpressureStrategy.LATEST, scheduler)
    }

    private val errorSubject = PublishSubject.create<Throwable>()

    // Errors pushed into errorSubject terminate the stream
    private val actual: Flowable<DataSnapshot> = Observable.merge(
            errorSubject.map { throw it },
            Observable.defer { createObservable() }
    )
            .toFlowable(backpressureStrategy)
            .applyScheduler(firebaseScheduler)

    @Throws(IllegalStateException::class)
    fun connect(query: Query) {
        // Throws only when a different query (by equals) is already set, so connecting the same
        // query twice is harmless.
        if (this.query != null && query != this.query) throw DATABASE_ALREADY_CONNECTED
        this.query = query
    }

    fun disconnect() {
        // PublishSubject does not replay, so this error only ends subscriptions that are active
        // now, and their disposal removes the listener from the query they captured.
        errorSubject.onNext(FIREBASE_TEARED_DOWN)
        this.query = null
    }

    private fun createObservable(): Observable<DataSnapshot> = Observable.create<DataSnapshot> { emitter ->
        val query = this.query
        val publisher = ValueEventPublisher(emitter)
        emitter.setDisposable(Disposables.fromAction { query?.removeEventListener(publisher) })
        // Observable.create catches this throw and delivers it as onError.
        if (query == null) throw NO_DATABASE_CONNECTED
        query.addValueEventListener(publisher)
    }

    override fun subscribeActual(s: Subscriber<in DataSnapshot>) {
        actual.subscribe(s)
    }
}
