/*
 * Function object handed to the user repository's customOperation. It resolves the 'machines'
 * child of the given reference and returns its underlying reference.
 */
package com.vellavik.firebase.machine

import com.vellavik.firebase.DatabaseReferenceWrapper
import dev.gitlive.firebase.database.DatabaseReference

internal object UserMachineReference : (DatabaseReferenceWrapper) -> DatabaseReference {
    override fun invoke(from: DatabaseReferenceWrapper) =
        from.child("machines").internalReference
}
