/*
 * Creates and versions the local SQLite database that holds the invitations and the purchaser
 * name. The table and column names are package-private so that AssignmentsStorageImpl builds its
 * queries against the same schema.
 */
package com.vellavik.apps.consumables.assignments.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last known invitations (employees) and purchaser of the signed-in user.
 */
public class AssignmentsSQLiteHelper extends SQLiteOpenHelper {

    static final String TABLE_INVITATIONS = "invitations";
    static final String TABLE_PURCHASER = "purchaser";

    static final String COLUMN_INVITATION_EMAIL = "email";
    static final String COLUMN_INVITATION_ACCEPTED = "accepted";
    static final String COLUMN_PURCHASER_NAME = "name";

    /**
     * The email is the primary key, so there is one row per address; accepted is stored as an
     * INTEGER holding 0 or 1.
     */
    private static final String CREATE_INVITATIONS_TABLE = "CREATE TABLE IF NOT EXISTS "
        + TABLE_INVITATIONS + " ( " + COLUMN_INVITATION_EMAIL + " TEXT PRIMARY KEY, "
        + COLUMN_INVITATION_ACCEPTED + " INTEGER )";

    /**
     * The purchaser table is keyed by _id, and storage always writes _id 1, which keeps it to a
     * single row.
     */
    private static final String CREATE_PURCHASER_TABLE = "CREATE TABLE IF NOT EXISTS "
        + TABLE_PURCHASER + " ( _id INTEGER PRIMARY KEY, " + COLUMN_PURCHASER_NAME + " TEXT )";

    private static final String DATABASE_NAME = "assignments-database";
    /**
     * Raising this number runs onUpgrade on databases created with an older version.
     */
    private static final int DATABASE_VERSION = 1;

    public AssignmentsSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_INVITATIONS_TABLE);
        db.execSQL(CREATE_PURCHASER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them, so every cached assignment is gone
        // until later saves refill it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INVITATIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PURCHASER);
        onCreate(db);
    }
}
