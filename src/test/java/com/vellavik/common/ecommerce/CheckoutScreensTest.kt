package com.vellavik.common.ecommerce

import androidx.test.core.app.ApplicationProvider
import com.vellavik.apps.consumables.order.confirmation.DealerOrderConfirmationActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The checkout screens opened as Android opens a manifest activity, in the app's own App and graph.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {

    @Test
    fun theDealerOrderConfirmationShows() {
        val intent = DealerOrderConfirmationActivity.createIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(DealerOrderConfirmationActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
    }
}
