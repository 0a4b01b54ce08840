/*
 * Bridges a Firebase Realtime Database transaction to an RxJava Single. The data update is
 * delegated to a supplied DoTransactionHandler, and the completion callback signals the emitter. A
 * database error becomes onError; otherwise true is emitted without checking the committed flag.
 */
package com.vellavik.apps.consumables.myproducts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import io.reactivex.SingleEmitter;

public class SingleTransactionHandler implements Transaction.Handler {
    private final SingleEmitter<Boolean> mEmitter;
    private final DoTransactionHandler doTransactionHandler;

    SingleTransactionHandler(SingleEmitter<Boolean> emitter, DoTransactionHandler doTransactionHandler) {
        this.mEmitter = emitter;
        this.doTransactionHandler = doTransactionHandler;
    }

    @NonNull
    @Override
    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        return doTransactionHandler.doTransaction(mutableData);
    }

    @Override
    public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot dataSnapshot) {
        // If the subscriber has already disposed, nothing is emitted.
        if (mEmitter.isDisposed()) {
            return;
        }
        if (databaseError != null) {
            mEmitter.onError(databaseError.toException());
        } else {
            // True is emitted whether or not the transaction committed, since only the error is
            // checked.
            mEmitter.onSuccess(true);
        }
    }

    /**
     * Implemented by callers to read and change the MutableData; Firebase may call it more than
     * once if the data changes during the transaction.
     */
    public interface DoTransactionHandler {
       @NonNull
       Transaction.Result doTransaction(@NonNull MutableData mutableData);
    }
}
