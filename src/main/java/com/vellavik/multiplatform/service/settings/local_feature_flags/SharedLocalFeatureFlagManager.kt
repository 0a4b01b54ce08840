/*
 * Stores local feature flag states as booleans in a vault, keyed by each flag's toString() value,
 * and blocks the calling thread on every vault access. Release builds skip the vault and return
 * the flag's default.
 */
package com.vellavik.multiplatform.service.settings.local_feature_flags

import com.vellavik.multiplatform.utils.storage.StandardVault
import com.vellavik.multiplatform.utils.storage.Vault
import kotlinx.coroutines.runBlocking

object SharedLocalFeatureFlagManager : LocalFeatureFlagManager {

    private val vault: Vault = StandardVault()

    override fun LocalFeatureFlag.setEnabled(state: Boolean) {
        runBlocking {
            vault.set(this@setEnabled.toString(), state)
        }
    }

    override fun LocalFeatureFlag.isEnabled(releaseBuild: Boolean): Boolean {
        return if (releaseBuild) {
            enabledByDefault
        } else {
            runBlocking {
                vault.boolean(key = this@isEnabled.toString()) ?: enabledByDefault
            }
        }
    }

    override fun LocalFeatureFlag.toggle() {
        runBlocking {
            // A flag that was never stored toggles from its default, so a flag defaulting to true
            // is saved as false.
            val currentState = vault.boolean(key = this@toggle.toString()) ?: enabledByDefault
            vault.set(key = this@toggle.toString(), value = !currentState)
        }
    }
}
