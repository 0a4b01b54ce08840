/*
 * Stores and evaluates in-app review conditions in a Vault, each under its condition's key.
 * checkCondition reads the stored value for the condition's kind and compares it with that
 * condition's threshold, and allConditionsMet combines those checks over the configured list. push
 * updates counters, flags and timestamps. Conditional conditions are set through toggleConditional
 * instead, and the boolean it stores picks which sub-list is checked. Failed checks and all
 * updates are logged under the InAppReview tag.
 */
package com.vellavik.multiplatform.service.review.conditions

import com.vellavik.multiplatform.utils.TimeProvider
import com.vellavik.multiplatform.utils.storage.StandardVault
import com.vellavik.multiplatform.utils.storage.Vault
import io.github.aakira.napier.Napier
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DefaultInAppReviewConditionStorage(
    private val conditionList: List<InAppReviewCondition>,
    private val vault: Vault = StandardVault()
) : InAppReviewConditionStorage {

    /**
     * An empty conditionList yields true.
     */
    override suspend fun allConditionsMet(): Boolean {
        // Every condition is checked (and logged) before the results are combined
        return conditionList.map { checkCondition(it, true) }.all { it }
    }

    override suspend fun checkCondition(condition: InAppReviewCondition, log: Boolean): Boolean {
        val key = condition.key
        val (result, debug) = when (condition) {
            is InAppReviewCondition.Counter -> {
                // A missing key reads as 0, so with times 3 the condition is met after the third
                // push.
                val result = vault.long(key, 0L)
                (result >= condition.times) to "$result!"
            }
            is InAppReviewCondition.Enabled -> {
                vault.boolean(key, false) to "false"
            }
            is InAppReviewCondition.LastRequest -> {
                val now = TimeProvider.currentMs
                // A never-pushed timestamp reads as 0, so diff is the whole current epoch time.
                // With delayMs 86,400,000 and a push 3,600,000 ms ago, the check fails and logs
                // 23h left.
                val result = vault.long(key, 0L)
                val diff = now - result

                (diff >= condition.delayMs) to "need to wait for ${(condition.delayMs - diff).toDuration(DurationUnit.MILLISECONDS)}"
            }
            is InAppReviewCondition.Conditional -> {
                // Without a stored choice the conditional fails, whatever its sub-lists hold.
                if (vault.exists(key).not()) {
                    (false to "conditional not set up")
                } else {
                    // Sub-conditions are checked recursively and logged on their own. The null
                    // debug keeps the conditional itself out of the log.
                    val activeList = if (vault.boolean(key, false)) {
                        condition.enabled
                    } else {
                        condition.disabled
                    }
                    (activeList.map { checkCondition(it, true) }.all { it } to null)
                }
            }
        }

        if (result.not() && debug != null && log) {
            logInfo("Condition not met for an in app review request: $condition, currently: $debug")
        }

        return result
    }

    @Suppress("RedundantSuspendModifier")
    override suspend fun push(condition: InAppReviewCondition) {
        val key = condition.key

        val debug = when (condition) {
            is InAppReviewCondition.Counter -> {
                // The stored count starts at 1 on the first push.
                val count = vault.long(key, 0L) + 1
                vault.set(key, count)
                "new count: $count"
            }
            is InAppReviewCondition.Enabled -> {
                vault.set(key, true)
                "new value: 'true'"
            }
            is InAppReviewCondition.LastRequest -> {
                val now = TimeProvider.currentMs
                vault.set(key, now)
                "new time: $now"
            }
            is InAppReviewCondition.Conditional -> {
                // Removing the stored choice before throwing leaves the conditional reported as
                // not set up until toggleConditional runs again.
                vault.delete(key)
                error("Please use #toggleCondition() instead of using #push() with a Conditional condition")
            }
        }

        logInfo("Updated the $condition, $debug")
    }

    @Suppress("RedundantSuspendModifier")
    override suspend fun toggleConditional(condition: InAppReviewCondition.Conditional, enabled: Boolean) {
        val key = condition.key
        // True selects the enabled list at check time, and false selects the disabled list.
        vault.set(key, enabled)
        logInfo("Updated the $condition, using the '${if (enabled) "enabled" else "disabled"}' list")
    }

    private fun logInfo(message: String) {
        try {
            Napier.i(message, tag = "InAppReview")
        } catch (e: Throwable) {
            Napier.i(message, tag = "InAppReview")
        }
    }
}
