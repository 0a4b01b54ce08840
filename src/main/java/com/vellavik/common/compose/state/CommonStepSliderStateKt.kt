/*
 * Remembers one step slider state; after the first composition, later initialStep values are
 * ignored.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCommonStepSliderState(initialStep: Int) = remember { CommonStepSliderState(initialStep) }
