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
}
