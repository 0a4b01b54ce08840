/*
 * Keeps the ecommerce session id in a lazily created StandardVault under one fixed key. Reads and
 * generation run on the IO dispatcher. An empty stored value counts as no id, and only then does
 * initialize write a random UUID.
 */
package com.vellavik.multiplatform.service.ecommerce

import com.vellavik.multiplatform.utils.storage.StandardVault
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultEcommerceSessionIdStorage : EcommerceSessionIdStorage {
  private val vault by lazy {
    StandardVault()
  }

  override suspend fun get(): String {
    return withContext(Dispatchers.IO) {
      vault.string("key.ecommerce_session_id", default = "")
    }
  }

  override suspend fun initialize() {
    withContext(Dispatchers.IO) {
      val currentId = get()
      // If no session id is known generate a new one.
      val isInvalidId = currentId.isEmpty()
      if (isInvalidId) {
        vault.set("key.ecommerce_session_id", UUID.randomUUID().toString())
      }
    }
  }

  /**
   * After clear, get returns an empty string until initialize stores a new id.
   */
  override suspend fun clear() {
    vault.delete("key.ecommerce_session_id")
  }
}
