/*
 * Follows the app's start under Robolectric from a launch intent to the activity where it settles,
 * and renders an activity into a PNG. start sets up each activity, idles the main looper, and
 * takes the next intent the current activity started, until none is left. Other tests reuse start
 * and screenshot through the companion.
 */
package com.vellavik.apps.consumables.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.vellavik.apps.consumables.onboarding.OnboardingActivity
import com.vellavik.apps.consumables.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command: Android (Robolectric) creates the App named by the manifest on a fresh
 * install, then the launcher activity; each screen that the current one starts is followed. The
 * screens passed and the landing screen are printed, and the landing screen is saved as
 * target/screenshots/start.png.
 *
 *     mvn -o -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun freshInstallLandsOnOnboarding() {
        // The intent needs an explicit component, because start reads the activity class name from
        // it.
        val landed = start(Intent(Intent.ACTION_MAIN).setClassName("com.vellavik.apps.consumables", SplashActivity::class.java.name))
        screenshot(landed, "start")
        assertEquals(OnboardingActivity::class.java, landed.javaClass)
    }

    companion object {

        /** Starts the activity of [intent] and follows every activity started next; returns the last. */
        fun start(intent: Intent): Activity {
            // setup runs the activity through create, start and resume, so anything it launches
            // while starting is already recorded.
            var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
            println("start: ${activity.javaClass.simpleName}")
            while (true) {
                ShadowLooper.idleMainLooper()
                // Each started intent is taken from the shadow once, so the loop ends when the
                // current activity has started nothing more.
                val next = shadowOf(activity).nextStartedActivity ?: break
                // An intent without a component, such as a browser view, fails the !! here, so
                // only explicit starts can be followed.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
                println("start: -> ${activity.javaClass.simpleName}")
            }
            println("start: landed on ${activity.javaClass.simpleName}")
            return activity
        }

        fun screenshot(activity: Activity, name: String): File {
            // Idles first so pending layout and drawing work has run before the view is captured.
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView.rootView
            // The bitmap takes the decor view's laid-out size; a width or height of 0 makes
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and missing parent folders are
            // created.
            val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
            // PNG is lossless, so the quality of 100 has no effect; use closes the stream after
            // writing.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: screenshot ${file.path}")
            return file
        }
    }
}
