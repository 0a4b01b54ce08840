package com.vellavik.apps.consumables.mymachines

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.App
import com.vellavik.apps.consumables.R
import com.vellavik.apps.frameworks.services.mymachines.models.MachineFB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * My machines lists the signed-in user's machines from Firebase, registered ones and those added
 * from the catalog in their own cards, through App's graph.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyMachinesScreenTest {

    @Test
    fun listsTheUsersMachines() {
        FirebaseAuth.getInstance().signInWithCustomToken("user-1")
        ShadowLooper.idleMainLooper()
        val service = App.component().myMachinesService
        service.addMachine(MachineFB().apply {
            masterProductId = "574321"
            serialNumber = "A1"
            machineType = "ETS 150"
            productName = "Sander"
            isRegistered = true
            machineChapterLink = "https://api.vendor.example/pimservice/catalogs/de-DE/categories/sanders"
        })
        service.addMachine(MachineFB().apply {
            productName = "Planer"
            machineChapterLink = "https://api.vendor.example/pimservice/catalogs/de-DE/categories/planers"
        })

        val activity = Robolectric.buildActivity(MyMachinesActivity::class.java).setup().get()
        val registered = activity.findViewById<View>(R.id.registered_machines_card)
        val added = activity.findViewById<View>(R.id.not_registered_machines_card)
        val deadline = System.currentTimeMillis() + 5_000
        while ((registered.visibility != View.VISIBLE || added.visibility != View.VISIBLE) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals(listOf("ETS 150"), names(registered, R.id.name))
        assertEquals(listOf("Planer"), names(added, R.id.machine_title))
    }

    private fun names(card: View, textId: Int): List<String> {
        val list = card.findViewById<RecyclerView>(R.id.category_recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }
}
