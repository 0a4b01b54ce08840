// Stand-in for com.google.firebase:firebase-auth (not served): a signed-in user (anonymous or from a custom token).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** Deletes the account; when it is the current user, that also signs it out. */
    public Task<Void> delete() {
        auth.deleteUser(this);
        return Tasks.forResult(null);
    }
}
