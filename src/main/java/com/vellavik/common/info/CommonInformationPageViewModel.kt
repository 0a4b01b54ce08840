/*
 * Supplies an information page with its locale and a one-shot close signal. The constructor reads
 * the app settings once through an Rx single, and the screen observes `pageLocale` as Compose
 * state and `closeScreen` as an effect that `onCloseClick` sets.
 */
package com.vellavik.common.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.compose.effect.mutableEffectOf
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * An information page: the page is shown in the app's catalog locale, read from the settings
 * (null until read), and closes on the close button.
 */
class CommonInformationPageViewModel @Inject constructor(
    appSettingsStorage: AppSettingsStorage,
) : BaseViewModel() {

    var pageLocale: String? by mutableStateOf(null)
        private set

    val closeScreen: MutableState<Unit?> = mutableEffectOf()

    init {
        // A failed read goes to `SharedLogger.wtf`, and `pageLocale` then stays null.
        rxSingle { appSettingsStorage.get().catalogLocale }
            .subscribe({ pageLocale = it }, SharedLogger::wtf)
            .attachToViewModel()
    }

    fun onCloseClick() {
        closeScreen.value = Unit
    }
}
