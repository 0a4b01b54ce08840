// Stand-in for com.google.firebase:firebase-storage (not served): files (bytes + metadata) kept in memory in one bucket.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    /** The default app's storage bucket, as its options name it. */
    static String bucket() {
        try {
            String bucket = com.google.firebase.FirebaseApp.getInstance().getOptions().getStorageBucket();
            if (bucket != null) return bucket;
        } catch (IllegalStateException e) {
            // no app initialized: the plain default below
        }
        return "app.appspot.com";
    }
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    static final class StoredFile {
        final byte[] bytes;
        final StorageMetadata metadata;

        StoredFile(byte[] bytes, StorageMetadata metadata) {
            this.bytes = bytes;
            this.metadata = metadata;
        }
    }

    /**
     * Files exist only in this process's memory, unlike Cloud Storage, which keeps them on the
     * server.
     */
    final Map<String, StoredFile> files = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Takes a gs://bucket/path URL, as StorageReference.toString() gives it. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String prefix = "gs://" + bucket() + "/";
        if (fullUrl == null || !fullUrl.startsWith("gs://" + bucket())) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        return new StorageReference(this, fullUrl.length() > prefix.length() ? fullUrl.substring(prefix.length()) : "");
    }
}
