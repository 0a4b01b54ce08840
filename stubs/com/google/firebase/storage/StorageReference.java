// Stand-in for com.google.firebase:firebase-storage (not served): a file path in the in-memory bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        UploadTask.TaskSnapshot snapshot;
        synchronized (storage) {
            StorageMetadata stored = metadata != null ? metadata : new StorageMetadata.Builder().build();
            storage.files.put(path, new FirebaseStorage.StoredFile(bytes.clone(), stored));
            snapshot = new UploadTask.TaskSnapshot(this, bytes.length, stored);
        }
        // The returned upload has already finished and offers no progress, pause or cancel, unlike
        // the real upload, which runs in the background.
        return new UploadTask(Tasks.forResult(snapshot));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        synchronized (storage) {
            FirebaseStorage.StoredFile file = storage.files.get(path);
            if (file == null) return Tasks.forException(notFound());
            if (file.bytes.length > maxDownloadSizeBytes) {
                return Tasks.forException(new StorageException(StorageException.ERROR_QUOTA_EXCEEDED,
                        "The maximum allowed buffer size was exceeded."));
            }
            return Tasks.forResult(file.bytes.clone());
        }
    }

    public Task<StorageMetadata> updateMetadata(StorageMetadata metadata) {
        synchronized (storage) {
            FirebaseStorage.StoredFile file = storage.files.get(path);
            if (file == null) return Tasks.forException(notFound());
            StorageMetadata merged = file.metadata.mergedWith(metadata);
            storage.files.put(path, new FirebaseStorage.StoredFile(file.bytes, merged));
            return Tasks.forResult(merged);
        }
    }

    public Task<StorageMetadata> getMetadata() {
        synchronized (storage) {
            FirebaseStorage.StoredFile file = storage.files.get(path);
            return file == null ? Tasks.forException(notFound()) : Tasks.forResult(file.metadata);
        }
    }

    public Task<Void> delete() {
        synchronized (storage) {
            if (storage.files.remove(path) == null) return Tasks.forException(notFound());
            return Tasks.forResult(null);
        }
    }

    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.files.containsKey(path)) return Tasks.forException(notFound());
        }
        // This URL carries no access token, unlike the download URLs the real SDK hands out.
        return Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/" + FirebaseStorage.bucket()
                + "/o/" + Uri.encode(path) + "?alt=media"));
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path);
    }

    @Override
    public String toString() {
        return "gs://" + FirebaseStorage.bucket() + "/" + path;
    }
}
