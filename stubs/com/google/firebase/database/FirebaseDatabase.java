// Stand-in for com.google.firebase:firebase-database (not served): an in-memory database per URL.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final String DEFAULT_URL = "";
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final String url;
    final Store store = new Store();
    private boolean persistenceEnabled;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        return getInstance(DEFAULT_URL);
    }

    /** The default app's own database URL names the default instance. */
    public static synchronized FirebaseDatabase getInstance(String url) {
        String key = url == null ? DEFAULT_URL : url.replaceAll("/+$", "");
        if (key.equals(defaultAppUrl())) key = DEFAULT_URL;
        return INSTANCES.computeIfAbsent(key, FirebaseDatabase::new);
    }

    private static String defaultAppUrl() {
        try {
            String url = com.google.firebase.FirebaseApp.getInstance().getOptions().getDatabaseUrl();
            return url == null ? DEFAULT_URL : url.replaceAll("/+$", "");
        } catch (IllegalStateException e) {
            return DEFAULT_URL;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new java.util.ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Values.path(path));
    }

    /** Writes are applied at once in memory, so none is ever outstanding. */
    public void purgeOutstandingWrites() {
    }

    /**
     * The flag changes nothing in this stub and may be set at any time, whereas the real client
     * throws DatabaseException if it is called after the instance was first used.
     */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    public String getUrl() {
        return url;
    }
}
