/*
 * Shared single instance that delegates every call to a default-configured repository.
 */
package com.vellavik.firebase.dealer

object SharedFirebaseDealerFromMachinesRepository :
    FirebaseDealerFromMachinesRepository by DefaultFirebaseDealerFromMachinesRepository()
