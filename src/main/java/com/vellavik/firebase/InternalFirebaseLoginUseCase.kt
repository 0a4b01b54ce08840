/*
 * Forwards every FirebaseLoginUseCase call to a DefaultFirebaseLoginUseCase built from the given
 * ExternalApi.
 */
package com.vellavik.firebase

import com.vellavik.firebase.external.ExternalApi

class InternalFirebaseLoginUseCase(api: ExternalApi) : FirebaseLoginUseCase by DefaultFirebaseLoginUseCase(api)
