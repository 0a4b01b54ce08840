// Stand-in for com.google.firebase:firebase-storage (not served): content type and custom metadata of a stored file.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Only content type and custom metadata are kept, while the real class also reports size, name,
 * path, update times and hashes.
 */
public class StorageMetadata {
    private final String contentType;
    private final Map<String, String> customMetadata;

    StorageMetadata(String contentType, Map<String, String> customMetadata) {
        this.contentType = contentType;
        this.customMetadata = new HashMap<>(customMetadata);
    }

    public String getContentType() {
        return contentType;
    }

    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public Set<String> getCustomMetadataKeys() {
        return customMetadata.keySet();
    }

    /** The fields set in the update replace these; the others stay. */
    StorageMetadata mergedWith(StorageMetadata update) {
        Map<String, String> merged = new HashMap<>(customMetadata);
        merged.putAll(update.customMetadata);
        return new StorageMetadata(update.contentType != null ? update.contentType : contentType, merged);
    }

    public static class Builder {
        private String contentType;
        private final Map<String, String> customMetadata = new HashMap<>();

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType, customMetadata);
        }
    }
}
