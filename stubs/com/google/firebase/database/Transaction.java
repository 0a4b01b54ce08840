// Stand-in for com.google.firebase:firebase-database (not served): atomic read-modify-write of a location.
package com.google.firebase.database;

public class Transaction {
    private Transaction() {
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static Result success(MutableData resultData) {
        // Keeps the MutableData itself, so later setValue calls still count; Firebase fixes the
        // data when success is called.
        return new Result(true, resultData);
    }

    public static Result abort() {
        return new Result(false, null);
    }

    public static class Result {
        private final boolean success;
        private final MutableData data;

        private Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        MutableData getData() {
            return data;
        }
    }
}
