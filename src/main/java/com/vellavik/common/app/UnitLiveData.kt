package com.vellavik.common.app

import androidx.lifecycle.MutableLiveData

/**
 * Live data that carries no value: each post is one event for its observers.
 */
class UnitLiveData : MutableLiveData<Unit>()
