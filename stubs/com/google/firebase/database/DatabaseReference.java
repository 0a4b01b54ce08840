// Stand-in for com.google.firebase:firebase-database (not served): a location in the in-memory database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, Values.concat(path, Values.path(pathString)));
    }

    /**
     * The key is random here, so push keys do not sort by creation time as real push IDs do.
     */
    public DatabaseReference push() {
        return child(UUID.randomUUID().toString().replace("-", ""));
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    /**
     * The returned Task is already complete here, whereas the real client completes it only when
     * the server acknowledges the write.
     */
    public Task<Void> setValue(Object value) {
        try {
            database.store.set(path, Values.normalize(value));
            return Tasks.forResult(null);
        } catch (DatabaseException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        try {
            database.store.update(path, update);
            return Tasks.forResult(null);
        } catch (DatabaseException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        database.store.runTransaction(path, this, handler);
    }

    @Override
    public String toString() {
        return database.getUrl() + "/" + String.join("/", path);
    }
}
