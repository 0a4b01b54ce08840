package com.vellavik.apps.consumables

/**
 * View of the screens whose presenters act on the user's authentication state
 * ([ObserveAuthStatePresenter]).
 */
interface ObserveAuthStateView : TiBaseView {

    /**
     * The user signed out while this screen was shown. Screens leave for the start
     * ([ObserveAuthStateActivity]); a fragment leaves it to its screen.
     */
    fun onLoggedOut() {}

    /**
     * Signs the user out of every service on this device (no browser step), whatever fails on
     * the way, then leaves like [onLoggedOut]. Asked of the screen by its fragments.
     */
    fun logoutUserWithoutException() {}
}
