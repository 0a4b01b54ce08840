/*
 * Base activity that sets its composable content, plays the configured enter animation, and runs
 * the exit animation before finishing.
 */
package com.vellavik.common.app

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable

abstract class CommonComposeActivity(
    private val config: CommonActivityConfig
) : AppCompatActivity() {

    abstract val content: @Composable () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(
            content = content
        )
        config.animation.animateIn(this)

        // The portrait lock is applied only when the config asks for it, and is skipped on API
        // level 26.
        if (config.lockPortrait && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun finish() {
        // super.finish runs inside the callback, so the activity finishes only after the exit
        // animation.
        config.animation.animateOut(this) { super.finish() }
    }
}
