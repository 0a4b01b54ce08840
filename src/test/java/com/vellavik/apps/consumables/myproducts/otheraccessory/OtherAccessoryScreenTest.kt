/*
 * Opens the other-product activity on the app's real component graph for the root folder, fills in
 * the name and order number, and presses the save menu item. The save finishes off the test
 * thread, so the test keeps draining the main looper until the activity finishes. It then reads
 * root back through the app component's service and expects exactly one other-maker entry carrying
 * the typed name.
 */
package com.vellavik.apps.consumables.myproducts.otheraccessory

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Home's "other product" action: the screen, on the app's graph, saves a product of another maker
 * into my products.
 */
@RunWith(RobolectricTestRunner::class)
class OtherAccessoryScreenTest {

    @Test
    fun savesAnotherMakersProductIntoMyProducts() {
        FirebaseAuth.getInstance().signInAnonymously()
        val intent = OtherAccessoryActivity.newInstance(ApplicationProvider.getApplicationContext(), "root")
        // setup runs the activity through create, start and resume, so its views exist before they
        // are filled in.
        val activity = Robolectric.buildActivity(OtherAccessoryActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.name).setText("Sanding pad")
        activity.findViewById<EditText>(R.id.orderNumber).setText("SP-150")
        // clickMenuItem returns true only if the menu actually contains the save item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save))
        val deadline = System.currentTimeMillis() + 10_000
        // The loop idles the main looper every 10 ms until the activity is finishing or 10 seconds
        // pass, so posted results still reach the activity.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertTrue(activity.isFinishing)
        val saved = App.component().myProductsService.loadFolderContent("root").blockingFirst().flatMap { it.items }
        // Only entries flagged isOtherProduct are compared, which keeps any other products under
        // root out of the check.
        assertEquals(listOf("Sanding pad"), saved.filter { it.isOtherProduct }.map { it.title })
    }
}
