// Stand-in for com.google.firebase:firebase-storage (not served): a failed storage operation.
package com.google.firebase.storage;

/**
 * Extends Exception; the real class extends FirebaseException.
 */
public class StorageException extends Exception {
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_QUOTA_EXCEEDED = -13011;

    private final int errorCode;

    StorageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
