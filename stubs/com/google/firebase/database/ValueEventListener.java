// Stand-in for com.google.firebase:firebase-database (not served): listener for the value at a location.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /**
     * Nothing in this stub ever calls this, whereas the real client cancels a listener through it,
     * for example when read permission is denied.
     */
    void onCancelled(DatabaseError error);
}
