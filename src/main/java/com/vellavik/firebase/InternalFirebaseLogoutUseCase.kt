/*
 * Forwards every FirebaseLogoutUseCase call to its own DefaultFirebaseLogoutUseCase instance.
 */
package com.vellavik.firebase

class InternalFirebaseLogoutUseCase(
) : FirebaseLogoutUseCase by DefaultFirebaseLogoutUseCase()
