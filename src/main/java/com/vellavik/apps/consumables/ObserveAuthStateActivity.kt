/*
 * Base activity that reacts to sign-out. onLoggedOut opens LocalizationActivity in a fresh,
 * cleared task and finishes this screen. logoutUserWithoutException runs the full logout on the IO
 * scheduler and then takes the same exit on the main thread.
 */
package com.vellavik.apps.consumables

import android.content.Intent
import com.vellavik.apps.consumables.login.LocalizationActivity
import dagger.hilt.EntryPoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Screen of an [ObserveAuthStatePresenter]: when the user signs out while it is shown, the app
 * starts over at the choice of country and language, with nothing left on the back stack.
 */
abstract class ObserveAuthStateActivity<P : ObserveAuthStatePresenter<V>, V : ObserveAuthStateView> :
    TiBaseActivity<P, V>(), ObserveAuthStateView {

    /**
     * Holds the running logout, so a second call cancels the first and onDestroy cancels it
     * together with the screen.
     */
    private var logout: Disposable? = null

    override fun onLoggedOut() {
        startActivity(
            LocalizationActivity.newInstance(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    override fun logoutUserWithoutException() {
        logout?.dispose()
        // onErrorComplete turns a logged failure into completion, so the subscribe callback, and
        // with it onLoggedOut, runs on the main thread either way.
        logout = EntryPoints.get(applicationContext, App.AppEntryPoint::class.java).logoutUseCase()
            .logoutFromAllServices()
            .doOnError { Timber.w(it) }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLoggedOut() }
    }

    override fun onDestroy() {
        logout?.dispose()
        super.onDestroy()
    }
}
