/*
 * Forwards every FirebaseDeleteUserUseCase call to its own DefaultFirebaseDeleteUserUseCase
 * instance.
 */
package com.vellavik.firebase

class InternalFirebaseDeleteUserUseCase : FirebaseDeleteUserUseCase by DefaultFirebaseDeleteUserUseCase()
