// Stand-in for dev.gitlive:firebase-app (not served): the Firebase entry point and the app's options,
// read from the Android FirebaseApp when one is initialized.
package dev.gitlive.firebase

object Firebase

data class FirebaseOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String? = null,
    val gaTrackingId: String? = null,
    val storageBucket: String? = null,
    val projectId: String? = null,
    val gcmSenderId: String? = null,
)

/** Options of the default app; without an initialized app nothing is known, so URL and project stay null. */
val Firebase.options: FirebaseOptions
    get() {
        // runCatching turns a missing default app into an empty id and key here, whereas
        // FirebaseApp.getInstance() by itself throws IllegalStateException.
        val options = runCatching { com.google.firebase.FirebaseApp.getInstance().options }.getOrNull()
            ?: return FirebaseOptions(applicationId = "", apiKey = "")
        return FirebaseOptions(
            applicationId = options.applicationId,
            apiKey = options.apiKey,
            databaseUrl = options.databaseUrl,
            gaTrackingId = options.gaTrackingId,
            storageBucket = options.storageBucket,
            projectId = options.projectId,
            gcmSenderId = options.gcmSenderId,
        )
    }
