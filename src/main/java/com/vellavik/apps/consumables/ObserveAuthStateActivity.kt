package com.vellavik.apps.consumables

import android.content.Intent
import com.vellavik.apps.consumables.login.LocalizationActivity

/**
 * Screen of an [ObserveAuthStatePresenter]: when the user signs out while it is shown, the app
 * starts over at the choice of country and language, with nothing left on the back stack.
 */
abstract class ObserveAuthStateActivity<P : ObserveAuthStatePresenter<V>, V : ObserveAuthStateView> :
    TiBaseActivity<P, V>(), ObserveAuthStateView {

    override fun onLoggedOut() {
        startActivity(
            LocalizationActivity.newInstance(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
