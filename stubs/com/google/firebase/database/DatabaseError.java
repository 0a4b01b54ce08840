// Stand-in for com.google.firebase:firebase-database (not served): an error reported to listeners and transactions.
package com.google.firebase.database;

public class DatabaseError {
    public static final int UNKNOWN_ERROR = -999;
    public static final int USER_CODE_EXCEPTION = -11;

    private final int code;
    private final String message;
    private final Throwable cause;

    private DatabaseError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static DatabaseError fromException(Throwable e) {
        // Only e.toString() follows this message here, while Firebase appends the exception's
        // whole stack trace.
        return new DatabaseError(USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n" + e, e);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return cause == null ? "" : String.valueOf(cause.getMessage());
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
