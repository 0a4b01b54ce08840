/*
 * Backs AssignmentsStorage with a BriteDatabase, whose createQuery observables run their query
 * again each time the named table is written through that same BriteDatabase. Every write
 * therefore goes through mDatabase, so open getInvitations and getPurchaser streams refresh. Reads
 * map each query's cursor to a list of invitations or to a name string.
 */
package com.vellavik.apps.consumables.assignments.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqlbrite2.BriteDatabase;
import com.vellavik.apps.consumables.assignments.models.Invitation;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper.COLUMN_INVITATION_ACCEPTED;
import static com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper.COLUMN_INVITATION_EMAIL;
import static com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper.COLUMN_PURCHASER_NAME;
import static com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper.TABLE_INVITATIONS;
import static com.vellavik.apps.consumables.assignments.storage.AssignmentsSQLiteHelper.TABLE_PURCHASER;

/**
 * AssignmentsStorage over the assignments database; the invitations are replaced as a whole.
 */
public class AssignmentsStorageImpl implements AssignmentsStorage {

    private final BriteDatabase mDatabase;

    public AssignmentsStorageImpl(BriteDatabase database) {
        mDatabase = database;
    }

    @Override
    public void saveInvitations(List<Invitation> invitations) {
        // The delete and the inserts share one transaction, so observers are notified once and
        // never see a half-filled table. If markSuccessful is not reached, end rolls all of it
        // back.
        BriteDatabase.Transaction transaction = mDatabase.newTransaction();
        try {
            // Replacing the table as a whole means an invitation missing from the new list is
            // removed, and an empty list leaves the table empty.
            mDatabase.delete(TABLE_INVITATIONS, null);
            for (Invitation invitation : invitations) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_INVITATION_EMAIL, invitation.getEmail());
                // The boolean is stored as 1 or 0, which matches the == 1 test when the rows are
                // read back.
                values.put(COLUMN_INVITATION_ACCEPTED, invitation.isAccepted() ? 1 : 0);
                mDatabase.insert(TABLE_INVITATIONS, values);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<Invitation>> getInvitations() {
        // Ordering by email keeps the list order the same from one emission to the next.
        return mDatabase.createQuery(TABLE_INVITATIONS,
                "SELECT " + COLUMN_INVITATION_EMAIL + ", " + COLUMN_INVITATION_ACCEPTED
                    + " FROM " + TABLE_INVITATIONS + " ORDER BY " + COLUMN_INVITATION_EMAIL)
            .map(query -> {
                List<Invitation> invitations = new ArrayList<>();
                // try-with-resources closes the cursor even when reading a row throws. A null
                // cursor yields an empty list.
                try (Cursor cursor = query.run()) {
                    while (cursor != null && cursor.moveToNext()) {
                        // The column indexes follow the SELECT order: 0 is email and 1 is
                        // accepted.
                        invitations.add(new Invitation(cursor.getString(0), cursor.getInt(1) == 1));
                    }
                }
                return invitations;
            });
    }

    @Override
    public Observable<Integer> getEmployeeNumber() {
        // Built on the same query, so the count updates with every change to the invitations; for
        // example, three stored rows emit 3.
        return getInvitations().map(List::size);
    }

    @Override
    public void savePurchaser(String purchaserName) {
        ContentValues values = new ContentValues();
        // A fixed _id of 1 combined with CONFLICT_REPLACE overwrites the single row, so saving "A"
        // and then "B" keeps only "B".
        values.put("_id", 1);
        values.put(COLUMN_PURCHASER_NAME, purchaserName);
        mDatabase.insert(TABLE_PURCHASER, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<String> getPurchaser() {
        return mDatabase.createQuery(TABLE_PURCHASER,
                "SELECT " + COLUMN_PURCHASER_NAME + " FROM " + TABLE_PURCHASER + " LIMIT 1")
            .map(query -> {
                try (Cursor cursor = query.run()) {
                    // A missing row or a null name falls through to the empty string, because an
                    // RxJava 2 map must not return null.
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                        return cursor.getString(0);
                    }
                }
                return "";
            });
    }

    @Override
    public void removePurchaser() {
        // Deleting the row makes getPurchaser emit the empty string.
        mDatabase.delete(TABLE_PURCHASER, null);
    }

    @Override
    public void clear() {
        // These are two separate deletes rather than one transaction, so observers of each table
        // are notified on their own.
        mDatabase.delete(TABLE_INVITATIONS, null);
        mDatabase.delete(TABLE_PURCHASER, null);
    }
}
