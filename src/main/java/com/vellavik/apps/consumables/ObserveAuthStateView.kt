package com.vellavik.apps.consumables

/**
 * View of the screens whose presenters act on the user's authentication state
 * ([ObserveAuthStatePresenter]).
 */
interface ObserveAuthStateView : TiBaseView
