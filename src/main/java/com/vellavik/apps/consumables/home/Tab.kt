/*
 * Defines the home screen tabs, each pairing a name string with a factory that builds a new
 * fragment on every call.
 */
package com.vellavik.apps.consumables.home

import androidx.fragment.app.Fragment
import com.vellavik.apps.consumables.home.dashboard.DashboardFragment
import com.vellavik.apps.consumables.home.myproducts.MyProductsFragment
import com.vellavik.apps.consumables.home.profile.ProfileFragment
import com.vellavik.apps.consumables.home.shoppinglist.ShoppingListFragment

enum class Tab(val zenvotoName: String, val createFragment: () -> Fragment) {
    DASHBOARD("OA_Start", { DashboardFragment() }),
    MYACCESSORIES("OA_MyProducts", { MyProductsFragment() }),
    SHOPPINGLIST("OA_ShoppingList", { ShoppingListFragment() }),
    PROFILE("OA_Profile", { ProfileFragment() });

    /**
     * Equals the declaration position, e.g. SHOPPINGLIST gives 2.
     */
    val tabIndex: Int
        get() = values().indexOf(this)
}
