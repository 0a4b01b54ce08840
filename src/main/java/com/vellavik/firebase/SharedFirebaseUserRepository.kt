/*
 * Process-wide FirebaseUserRepository that forwards both operations to one
 * DefaultFirebaseUserRepository.
 */
package com.vellavik.firebase

object SharedFirebaseUserRepository : FirebaseUserRepository {

	private val delegate = DefaultFirebaseUserRepository()

	/**
	 * The delegate's result of type T is returned unchanged.
	 */
	override fun <T> customOperation(
		errorMessage: String,
		withReference: (DatabaseReferenceWrapper) -> T,
	) = delegate.customOperation(errorMessage, withReference)

	override suspend fun removeUserData() =
		delegate.removeUserData()
}
