/*
 * Tracks how far a password meets a list of rules: each rule reports a progress for the text, and
 * the total is their mean. setText recomputes the per-rule list before the total, because the
 * total reads that list.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class CommonPasswordValidationState(
    private val ruleList: List<PasswordValidationRule.Raw>,
) {
    /**
     * Declared before currentProgress, whose initializer reads this list, and starts from empty
     * text.
     */
    var currentRuleList by mutableStateOf(recalculateRuleProgress(ruleList, ""))
        private set

    var currentProgress by mutableStateOf(recalculateTotalProgress())
        private set

    fun setText(text: String) {
        currentRuleList = recalculateRuleProgress(ruleList, text)
        currentProgress = recalculateTotalProgress()
    }

    /**
     * Exact float compare, so two rules at 1 and 1 give true.
     */
    fun isSecure() = currentProgress == 1f

    private fun recalculateRuleProgress(
        ruleList: List<PasswordValidationRule.Raw>,
        text: String,
    ) = ruleList.map { PasswordValidationRule.WithProgress(it.title, (it.progressByText(text)).toFloat()) }

    /**
     * Rules at 1 and 0.5 give 0.75; an empty rule list divides by zero and gives NaN.
     */
    private fun recalculateTotalProgress() = currentRuleList.map { it.progress }.sum() / currentRuleList.size
}

@Composable
fun rememberCommonPasswordValidationState(
    ruleList: List<PasswordValidationRule.Raw>,
): CommonPasswordValidationState {
    return remember { CommonPasswordValidationState(ruleList) }
}
