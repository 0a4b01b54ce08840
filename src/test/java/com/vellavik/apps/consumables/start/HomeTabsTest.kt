/*
 * Checks that HomeActivity, started from its newInstance intent, shows four tabs whose icons draw
 * in four distinct colours. It also checks that its pager serves the dashboard, products, shopping
 * list and profile fragments in that order. NATIVE graphics mode lets the icons draw real pixels.
 */
package com.vellavik.apps.consumables.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.home.dashboard.DashboardFragment
import com.vellavik.apps.consumables.home.myproducts.MyProductsFragment
import com.vellavik.apps.consumables.home.profile.ProfileFragment
import com.vellavik.apps.consumables.home.shoppinglist.ShoppingListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Home, as Splash opens it for a signed-in user: its pager holds the four tabs, each tab's screen
 * is created by the app's graph, and each tab's icon shows in its own colour.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabsTest {

    @Test
    fun homeShowsItsFourTabsForASignedInUser() {
        // A Firebase user exists before home is built, which is the signed-in case the test
        // covers.
        FirebaseAuth.getInstance().signInAnonymously()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newInstance(ApplicationProvider.getApplicationContext()))
            .setup().get()
        // Runs posted main-looper work so the tabs are attached before they are counted.
        ShadowLooper.idleMainLooper()
        val tabLayout = home.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(4, tabLayout.tabCount)
        // Each icon is drawn into its own 24x24 bitmap and only the centre pixel at (12, 12) is
        // kept. A tab's colour is therefore the colour in the middle of its icon.
        val iconColours = (0 until 4).map { i ->
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).also { bitmap ->
                tabLayout.getTabAt(i)!!.icon!!.apply { setBounds(0, 0, 24, 24) }.draw(Canvas(bitmap))
            }.getPixel(12, 12)
        }
        // The set collapses equal pixels, so a size of 4 means no two tabs share a colour.
        assertEquals(4, iconColours.toSet().size)
        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        // Selecting each page and idling first lets the adapter attach that page. instantiateItem
        // then hands back the page's fragment, whose class is recorded in tab order.
        val tabs = (0 until 4).map { pager.currentItem = it; ShadowLooper.idleMainLooper(); pager.adapter!!.instantiateItem(pager, it).javaClass }
        assertEquals(listOf(DashboardFragment::class.java, MyProductsFragment::class.java, ShoppingListFragment::class.java, ProfileFragment::class.java), tabs)
    }
}
