package com.vellavik.common.compose.effect

// ===== HELPERS =====
private class LifecycleCallbacks(
    val onCreate: () -> Unit,
    val onStart: () -> Unit,
    val onResume: () -> Unit,
    val onPause: () -> Unit,
    val onStop: () -> Unit,
    val onDestroy: () -> Unit,
    val onAny: () -> Unit
)
