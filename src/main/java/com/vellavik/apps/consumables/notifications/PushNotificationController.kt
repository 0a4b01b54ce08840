package com.vellavik.apps.consumables.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.zenvoto.Zenvoto
import com.zenvoto.config.ZenvotoConfig
import com.zenvoto.mobileengage.api.event.EventHandler
import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.notifications.ZenvotoCredentials
import com.vellavik.apps.frameworks.services.utils.getSHA256Hash
import com.vellavik.common.auth.CommonAuthUseCase
import com.vellavik.common.auth.login.LoginTypeResponse
import com.vellavik.common.profile.CommonProfileUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import org.json.JSONObject
import timber.log.Timber

private const val INITIAL_CREDENTIALS_IDENTIFIER: String = "NONE"
private const val MOBILE_ENGAGE_CHANNEL_DESCRIPTION: String = "Vellavik Marketing Push Notifications"
private const val MOBILE_ENGAGE_CHANNEL_ID: String = "marketing"
private const val MOBILE_ENGAGE_CHANNEL_NAME: String = "Vellavik Marketing"

/**
 * Controller used to set up and control the Zenvoto SDK integration.
 */
class PushNotificationController(
    private val application: Application,
    private val vellavikAccountService: VellavikAccountService,
    private val profileUseCase: CommonProfileUseCase,
    private val authUseCase: CommonAuthUseCase,
    private val zenvotoCredentialsMap: Map<String, ZenvotoCredentials>,
    private val god: God,
    private val pushNotificationClickController: PushNotificationClickController,
    private val scheduler: Scheduler
) {

    companion object {
        private const val TAP_ACTION_URL_IDENTIFIER = "url"
        private const val TAP_ACTION_LINK_TYPE = "OpenExternalUrl"
    }

    /**
     * Setup the Zenvoto SDK with the initial credentials (key `"NONE"`)
     * then use [resetAppCode] or [setAccount] to associate to users
     * */
    fun initialize() {
        // Throws when the "NONE" entry is missing, before setup runs, so Zenvoto is never
        // configured without credentials.
        with(getInitialCredentials()) {
            log("Initial setup. appCode: $appCode, contactFieldId: $contactFieldId")
            val config = ZenvotoConfig.Builder()
                .application(application)
                .mobileEngageApplicationCode(appCode)
                .contactFieldId(contactFieldId)
                .build()
            Zenvoto.setup(config)
        }
        // Channels are created only on API 26 and later, where notifications require a channel.
        createNotificationChannels()

        // Registers the tap handler only after setup, because Zenvoto.push is used here.
        handleTapActions()
    }

    private fun createNotificationChannels() {
        // Android Notifications channels, assign the channel to the push messages
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            NotificationChannel(
                MOBILE_ENGAGE_CHANNEL_ID,
                MOBILE_ENGAGE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = MOBILE_ENGAGE_CHANNEL_DESCRIPTION

                notificationManager.createNotificationChannel(this)
            }
        }
    }

    /**
     * Handle tap actions from notifications; external URL links are passed on to the click controller
     */
    private fun handleTapActions() {

        Zenvoto.push.setNotificationEventHandler(object : EventHandler {
            override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
                log("handleEvent: eventName: $eventName, payload: $payload")
                // Only "OpenExternalUrl" taps with a non-null "url" entry are forwarded. Other
                // event names are logged and ignored.
                if (eventName == TAP_ACTION_LINK_TYPE && payload?.get(TAP_ACTION_URL_IDENTIFIER) != null) {
                    pushNotificationClickController.setUrl(payload.get(TAP_ACTION_URL_IDENTIFIER).toString())
                }
            }
        })
    }

    /**
     * Set the Zenvoto account based on the country code of [God.culture].
     * */
    fun setAccount(): Completable =
        Maybe.fromCallable { zenvotoCredentialsMap[god.culture.countryCode] }
            .flatMapCompletable { setAccount(it) }

    /**
     * If no email is given, it is loaded from the account service or the profile, depending on the cached login type.
     * */
    fun setContact(email: String?): Completable =
        setAccount()
            .andThen(email?.let { Single.just(it) }
                ?: authUseCase.getCachedLoginType()
                    .flatMapSingle { loginType ->
                        when (loginType) {
                            LoginTypeResponse.LoginType.STS3 ->
                                vellavikAccountService.userAccount.map { it.email }
                            LoginTypeResponse.LoginType.STS4 ->
                                profileUseCase.getFreshProfile().map { it.email }
                        }
                    }
                )
            .flatMapCompletable { email ->
                Completable.fromAction {
                    log("setContact")
                    Zenvoto.setContact(email.getSHA256Hash())
                }
            }
            .observeOn(scheduler)

    /**
     * Set the app code of the user's country, like [setAccount], without waiting for it
     * (errors are logged, as in [resetAppCode]).
     * */
    fun setApplicationCode() {
        log("setApplicationCode")
        setAccount()
            .subscribe({}, { log("setApplicationCode failed: ${it.message}") })
    }

    /**
     * Reset the appCode to the initial app code to reset the contact
     * */
    fun resetAppCode() {
        log("resetAppCode")
        // Fire-and-forget: errors are logged and not rethrown, so callers cannot observe failure.
        setAccount(getInitialCredentials())
            .subscribe({}, { log("resetAppCode failed: ${it.message}") })
    }

    private fun setAccount(credentials: ZenvotoCredentials): Completable =
        Completable.fromAction {
            log("setAccount credentials: ${credentials.toString()}")
            with(Zenvoto.config) {
                // Skips changeApplicationCode when both the app code and the contact field id
                // already match, so repeated calls cost nothing.
                if (applicationCode == credentials.appCode && contactFieldId == credentials.contactFieldId) {
                    log("setAccount applicationCode already matching")
                } else {
                    changeApplicationCode(credentials.appCode, credentials.contactFieldId)
                    log("setAccount changeApplicationCode success")
                }
            }
        }.observeOn(scheduler)

    // If there is no initial configuration, throw a fatal error since the app is not configured correctly.
    private fun getInitialCredentials(): ZenvotoCredentials =
        zenvotoCredentialsMap[INITIAL_CREDENTIALS_IDENTIFIER]
            ?: error("Initial Zenvoto configuration not provided")

    private fun log(message: String) {
        Timber.tag("Zenvoto").d(message)
    }
}
