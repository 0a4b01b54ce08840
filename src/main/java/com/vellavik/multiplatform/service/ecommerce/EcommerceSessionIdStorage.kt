/*
 * Contract for reading, creating and clearing the stored ecommerce session id.
 */
package com.vellavik.multiplatform.service.ecommerce

private const val KEY_ECOMMERCE_SESSION_ID = "key.ecommerce_session_id"

interface EcommerceSessionIdStorage {
  suspend fun get(): String
  suspend fun initialize()
  suspend fun clear()
}
