/*
 * Runs guest sign-in as soon as the view model is created, and reports the outcome through two
 * unit live data signals. Login runs first. Only if it completes are the user culture, the guest
 * profile and the push application code set, in that order, off the main thread.
 */
package com.vellavik.apps.consumables.login.guest

import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.common.app.BaseViewModel
import com.vellavik.common.app.UnitLiveData
import com.vellavik.firebase.FirebaseLoginUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

class GuestLoginCompletionViewModel @Inject constructor(
    private val firebaseLoginUseCase: FirebaseLoginUseCase,
    private val appSettingsStorage: AppSettingsStorage,
    private val god: God,
    private val pushNotificationController: PushNotificationController
) : BaseViewModel() {

    val completeGuestLogin: UnitLiveData = createUnitLiveData()
    /**
     * Signalled when any step of the chain fails, including the login itself.
     */
    val showErrorAlertDialog: UnitLiveData = createUnitLiveData()

    init {
        rxCompletable {
            firebaseLoginUseCase.loginAsGuest()
        }.andThen(
            rxCompletable {
                // Synchronous completable
                runBlocking {
                    // The catalog locale from settings is passed as both arguments.
                    god.saveUserCulture(
                        appSettingsStorage.get().catalogLocale,
                        appSettingsStorage.get().catalogLocale
                    )
                    appSettingsStorage.update { storage, _ ->
                        storage.put(Profile.Guest)
                    }
                }

                // Runs only after runBlocking has returned, so after the culture and guest profile
                // have been saved.
                pushNotificationController.setApplicationCode()
            }
        ).doOnError {
            // Only logs; the error still reaches the subscriber's error callback below.
            Timber.e(it)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postValue(completeGuestLogin)
            }, {
                // Everything failed...
                postValue(showErrorAlertDialog)
            })
            .attachToViewModel()
    }
}
