// Stand-in for com.google.firebase:firebase-database (not served): one in-memory database tree with its
// value listeners. Listeners get the current value when added and again whenever a write changes it;
// they are called on the writing thread, after the write.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Store {
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean single;
        Object lastValue;

        Registration(Query query, ValueEventListener listener, boolean single) {
            this.query = query;
            this.listener = listener;
            this.single = single;
        }
    }

    private static final class Delivery {
        final ValueEventListener listener;
        final DataSnapshot snapshot;

        Delivery(ValueEventListener listener, DataSnapshot snapshot) {
            this.listener = listener;
            this.snapshot = snapshot;
        }
    }

    synchronized Object get(List<String> path) {
        return Values.child(root, path);
    }

    void set(List<String> path, Object normalized) {
        List<Delivery> deliveries;
        synchronized (this) {
            root = Values.with(root, path, 0, normalized);
            deliveries = changed();
        }
        deliver(deliveries);
    }

    /** Multi-path update: every key is a path below the given location, written in one step. */
    void update(List<String> path, Map<String, Object> children) {
        List<Delivery> deliveries;
        synchronized (this) {
            Object newRoot = root;
            // Keys are written one after another in the map's order, so one key that is an
            // ancestor of another is not rejected here, whereas in the real client such an update
            // throws DatabaseException.
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                List<String> childPath = Values.concat(path, Values.path(entry.getKey()));
                newRoot = Values.with(newRoot, childPath, 0, Values.normalize(entry.getValue()));
            }
            root = newRoot;
            deliveries = changed();
        }
        deliver(deliveries);
    }

    void runTransaction(List<String> path, DatabaseReference reference, Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        Object result;
        List<Delivery> deliveries = new ArrayList<>();
        synchronized (this) {
            Object current = Values.child(root, path);
            MutableData data = new MutableData(current);
            result = current;
            try {
                // The handler runs exactly once, on the caller's thread, under the store lock,
                // whereas the real client runs it on a background thread and may call it again
                // when its cached value turns out stale.
                Transaction.Result outcome = handler.doTransaction(data);
                if (outcome != null && outcome.isSuccess()) {
                    result = outcome.getData().rootValue();
                    committed = true;
                    root = Values.with(root, path, 0, result);
                    deliveries = changed();
                }
            } catch (Throwable t) {
                error = DatabaseError.fromException(t);
            }
        }
        deliver(deliveries);
        handler.onComplete(error, committed, error == null ? new DataSnapshot(reference, result) : null);
    }

    void add(Query query, ValueEventListener listener, boolean single) {
        DataSnapshot snapshot;
        synchronized (this) {
            Registration registration = new Registration(query, listener, single);
            registration.lastValue = query.evaluate(root);
            snapshot = new DataSnapshot(query.getRef(), registration.lastValue);
            if (!single) registrations.add(registration);
        }
        listener.onDataChange(snapshot);
    }

    synchronized void remove(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    synchronized void clear() {
        root = null;
    }

    private List<Delivery> changed() {
        List<Delivery> deliveries = new ArrayList<>();
        for (Registration registration : registrations) {
            Object value = registration.query.evaluate(root);
            if (!Objects.equals(value, registration.lastValue)) {
                registration.lastValue = value;
                deliveries.add(new Delivery(registration.listener, new DataSnapshot(registration.query.getRef(), value)));
            }
        }
        return deliveries;
    }

    private void deliver(List<Delivery> deliveries) {
        for (Delivery delivery : deliveries) {
            synchronized (this) {
                boolean stillRegistered = false;
                for (Registration registration : registrations) {
                    if (registration.listener == delivery.listener) stillRegistered = true;
                }
                if (!stillRegistered) continue;
            }
            delivery.listener.onDataChange(delivery.snapshot);
        }
    }
}
