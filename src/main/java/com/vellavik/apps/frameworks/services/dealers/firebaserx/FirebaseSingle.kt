/*
 * Reads a Firebase Query once and returns it as a Single, using the same deferred listener and
 * merged errorSubject pattern as the Flowable wrapper. It registers with
 * addListenerForSingleValueEvent and takes only the first snapshot. Disconnect fails a pending
 * read with FIREBASE_TEARED_DOWN, and a subscription with no query fails with
 * NO_DATABASE_CONNECTED.
 */
package com.vellavik.apps.frameworks.services.dealers.firebaserx

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

internal class FirebaseSingle private constructor(private var query: Query?, firebaseScheduler: Scheduler) : Single<DataSnapshot>() {
    companion object {
        @JvmStatic
        fun create(query: Query?, scheduler: Scheduler) = FirebaseSingle(query, scheduler)
        @JvmStatic
        fun create(scheduler: Scheduler) = create(null, scheduler)
    }

    private val errorSubject = PublishSubject.create<Throwable>()

    // Errors pushed into errorSubject terminate the stream
    private val actual = Observable.merge(
            errorSubject.map { error -> throw error },
            Observable.defer { createObservable() }
    )
            .applyScheduler(firebaseScheduler)
            .firstOrError()

    @Throws(IllegalStateException::class)
    fun connect(query: Query) {
        if (this.query != null && query != this.query) throw DATABASE_ALREADY_CONNECTED
        this.query = query
    }

    fun disconnect() {
        errorSubject.onNext(FIREBASE_TEARED_DOWN)
        this.query = null
    }

    private fun createObservable(): Observable<DataSnapshot> = Observable.create<DataSnapshot> { emitter ->
        val query = this.query
        val publisher = ValueEventPublisher(emitter)
        // Runs on disposal or termination with the query captured above.
        emitter.setCancellable { query?.removeEventListener(publisher) }
        if (query == null) throw NO_DATABASE_CONNECTED
        query.addListenerForSingleValueEvent(publisher)
    }

    override fun subscribeActual(observer: io.reactivex.SingleObserver<in DataSnapshot>) {
        actual.subscribe(observer)
    }
}
