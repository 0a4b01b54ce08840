/*
 * The test builds the screen from the same intent the profile uses, checks the name shown and
 * saves a PNG of the drawn window.
 */
package com.vellavik.apps.consumables.assignments

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.assignments.purchaser.PurchaserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The profile's purchaser row opens this screen with the purchaser it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchaserScreenTest {

    @Test
    fun showsThePurchaserTheProfileHandsOn() {
        val intent = PurchaserActivity.newInstance(ApplicationProvider.getApplicationContext(), "Anna Buyer")
        // setup runs create, start and resume, so the views are inflated and bound before the
        // lookup.
        val activity = Robolectric.buildActivity(PurchaserActivity::class.java, intent).setup().get()

        assertEquals("Anna Buyer", activity.findViewById<TextView>(R.id.purchaser_name).text.toString())

        val root = activity.window.decorView
        // A view that was never laid out can be 0 by 0, and createBitmap throws on a zero size, so
        // each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode lets draw paint real pixels into the bitmap.
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        // The directory is created first, relative to the working directory, and use closes the
        // file stream.
        File("target/screenshots/purchaser.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
