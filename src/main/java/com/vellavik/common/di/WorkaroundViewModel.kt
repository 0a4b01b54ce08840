package com.vellavik.common.di

import com.vellavik.common.app.BaseViewModel
import javax.inject.Inject

/**
 * Empty view model that needs no dependencies; see the trailing note for why it exists.
 */
class WorkaroundViewModel @Inject constructor() : BaseViewModel() // required for Dagger workaround
