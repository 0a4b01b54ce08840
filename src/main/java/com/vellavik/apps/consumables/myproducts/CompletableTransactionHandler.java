/*
 * Adapts a Firebase Realtime Database transaction to an RxJava Completable. The data change is
 * delegated to the supplied DoTransactionHandler. When the transaction ends, a database error
 * becomes onError on the emitter and anything else becomes onComplete.
 */
package com.vellavik.apps.consumables.myproducts;

public class CompletableTransactionHandler implements com.google.firebase.database.Transaction.Handler {

    public interface DoTransactionHandler {
        com.google.firebase.database.Transaction.Result doTransaction(com.google.firebase.database.MutableData mutableData);
    }

    private final DoTransactionHandler mDoTransactionHandler;
    private final io.reactivex.CompletableEmitter mEmitter;

    CompletableTransactionHandler(io.reactivex.CompletableEmitter emitter, DoTransactionHandler doTransactionHandler) {
        mEmitter = emitter;
        mDoTransactionHandler = doTransactionHandler;
    }

    @Override
    public com.google.firebase.database.Transaction.Result doTransaction(com.google.firebase.database.MutableData mutableData) {
        return mDoTransactionHandler.doTransaction(mutableData);
    }

    @Override
    public void onComplete(com.google.firebase.database.DatabaseError databaseError, boolean set, com.google.firebase.database.DataSnapshot dataSnapshot) {
        // If the subscriber has already disposed, nothing is emitted and the result is dropped.
        if (! mEmitter.isDisposed()) {
            if (databaseError != null) {
                mEmitter.onError(databaseError.toException());
            } else {
                // At this stage, the transaction was successfully commited.
                mEmitter.onComplete();
            }
        }
    }

}
