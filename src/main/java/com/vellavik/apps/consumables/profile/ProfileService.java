/*
 * Reads and writes the signed-in user's profile node at users/<uid>/profile in the Firebase
 * Realtime Database, and passes the analysis opt-in flag through to AnalysisPreferences. Every
 * public database method first calls setupFirebaseReferenceOrThrow. That call resolves the
 * reference once per sign-in, connects the shared live listener and sets mFirebaseInitialized.
 * performLogout undoes all three, so the next call binds to whichever user is then signed in.
 * getProfile and subscribeToProfile both decode snapshots through convertToProfile, so a missing
 * profile arrives as the UNKNOWN role rather than null.
 */
package com.vellavik.apps.consumables.profile;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.home.profile.models.ProfileFB;
import com.vellavik.apps.consumables.preferences.AnalysisPreferences;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseFlowable;
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseSingle;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Service to get and update the profile of a user from firebase
 */
public class ProfileService {

    @NonNull
    private final Scheduler mFirebaseScheduler;
    @NonNull
    private final Scheduler mConversionScheduler;
    @NonNull
    private final AnalysisPreferences mAnalysisPreferences;

    /**
     * True between a successful setup and the next logout; it guards setup so that connect runs
     * only once per sign-in.
     */
    private boolean mFirebaseInitialized;
    //region firebase
    @NonNull
    private final FirebaseFlowable mProfileFirebaseListener;
    /**
     * Null until setup and again after logout; it is only used after setupFirebaseReferenceOrThrow
     * has returned.
     */
    private DatabaseReference mProfileDatabaseReference;

    /**
     * Built once in the constructor and returned to every caller of subscribeToProfile, across
     * logouts and new sign-ins.
     */
    private final Flowable<ProfileFB> mProfileListener;
    //endregion firebase

    public ProfileService(@NonNull final AnalysisPreferences analysisPreferences,
                          @NonNull final Scheduler firebaseScheduler, @NonNull final Scheduler conversionScheduler) {
        mAnalysisPreferences = analysisPreferences;
        mFirebaseScheduler = firebaseScheduler;
        mConversionScheduler = conversionScheduler;

        mProfileFirebaseListener = FirebaseFlowable.create(firebaseScheduler);
        mProfileListener = mProfileFirebaseListener
                .map(this::convertToProfile);
    }

    /**
     * Takes a single shot of the current profile in firebase instead of subscribing to the live data
     * In case live data is needed {@link #subscribeToProfile()}  should be used instead
     */
    public Single<ProfileFB> getProfile() {
        // Deferred so that the user lookup happens at subscription time, and a missing user
        // arrives as onError instead of being thrown from this call.
        return Single.defer(() -> {
            setupFirebaseReferenceOrThrow();

            // The snapshot is read with the Firebase scheduler and decoded on the conversion
            // scheduler.
            return FirebaseSingle.create(mProfileDatabaseReference, mFirebaseScheduler)
                    .observeOn(mConversionScheduler)
                    .map(this::convertToProfile);
        });
    }

    public boolean getUserSettingsforDataAnalysis() {
        return mAnalysisPreferences.isAnalyticsOn();
    }

    /**
     * This is used to transfer user data from anonymous user to signed in user.
     *
     * @param data snapshot which contains the copied data as from the anonymous user.
     */

    public void migrateAnonymousUserProfile(final DataSnapshot data) {
        // Throws IllegalStateException directly, not through a stream, when no user is signed in.
        setupFirebaseReferenceOrThrow();
        final DataSnapshot profileSnapshot = data.child("profile");
        if (profileSnapshot != null) {
            // Overwrites the signed-in user's profile with the value copied from the anonymous
            // user's profile.
            mProfileDatabaseReference.setValue(profileSnapshot.getValue());
        }
    }

    public void performLogout() {
        // Only the database binding is reset; stored preferences such as the analysis flag stay as
        // they are.
        tearDownFirebase();
    }

    public void setAnalyzeData(final boolean analyzeData) {
        mAnalysisPreferences.setAnalyzeData(analyzeData);
    }

    //region subscription
    public Flowable<ProfileFB> subscribeToProfile() {
        // Deferred like getProfile; the first subscription after sign-in triggers the connect that
        // feeds mProfileListener.
        return Flowable.defer(() -> {
            setupFirebaseReferenceOrThrow();
            return mProfileListener;
        });
    }
    //endregion subscription

    //region updates
    public Completable updateRole(@NonNull final ProfileFB.Role role) {
        return Completable.defer(() -> {
            setupFirebaseReferenceOrThrow();

            // Completes as soon as setValue is issued, without waiting for the database to confirm
            // the write.
            return Completable.create(e -> {
                // The profile is built from the role alone, and setValue replaces the whole
                // profile node rather than merging fields.
                final ProfileFB profile = new ProfileFB(role);
                mProfileDatabaseReference.setValue(profile);
                e.onComplete();
            });
        });
    }
    //endregion updates

    //region map
    private ProfileFB convertToProfile(final DataSnapshot data) {
        // A node without data decodes to null, for example for a user who never chose a role, and
        // becomes a profile with Role.UNKNOWN.
        final ProfileFB profile = data.getValue(ProfileFB.class);
        if (profile != null) {
            return profile;
        } else {
            return new ProfileFB(ProfileFB.Role.UNKNOWN);
        }
    }
    //endregion map

    //region firebase setup
    private void setupFirebaseReferenceOrThrow() {
        // Already bound for the current sign-in; repeated calls do nothing until tearDownFirebase
        // clears the flag.
        if (mFirebaseInitialized) {
            return;
        }

        final FirebaseUser firebaseUser = FirebaseAuth.getInstance()
                .getCurrentUser();
        if (firebaseUser != null) {
            final String uid = firebaseUser.getUid();
            final DatabaseReference root = FirebaseDatabase.getInstance()
                    .getReference();

            // For uid abc the path is users/abc/profile.
            mProfileDatabaseReference = root.child("users")
                    .child(uid)
                    .child("profile");

            mProfileFirebaseListener.connect(mProfileDatabaseReference);

            // Set only after connect has returned, so an exception during setup leaves the next
            // call to try again.
            mFirebaseInitialized = true;
        } else {
            throw new IllegalStateException("Firebase Realtime Database not initialized");
        }
    }

    private void tearDownFirebase() {
        // Disconnects the shared listener before the reference and flag are dropped, so a later
        // setup reconnects it to the next user's node.
        mProfileFirebaseListener.disconnect();
        mProfileDatabaseReference = null;

        mFirebaseInitialized = false;
    }
    //endregion firebase setup
}
