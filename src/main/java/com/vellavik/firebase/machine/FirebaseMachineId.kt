package com.vellavik.firebase.machine

/**
 * The key of a machine under the user's machines path; its id (MachineKey.id) as written to Firebase.
 */
typealias FirebaseMachineId = String
