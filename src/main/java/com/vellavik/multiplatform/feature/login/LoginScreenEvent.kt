/*
 * Analytics screen identity for login and its events. They come in success/error pairs for the
 * email step, the password step and each biometric method: generic biometrics, fingerprint and
 * face. The view model below reports only the generic biometrics pair.
 */
package com.vellavik.multiplatform.feature.login

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

object LoginScreenEvent : EventScreen {
    override val trackingName = "login"
    object EnterEmailSuccess : Event("login_email_success")
    object EnterEmailError : Event("login_email_error")
    object EnterPasswordSuccess : Event("login_password_success")
    object EnterPasswordError : Event("login_password_error")
    object BiometricsLoginSuccess : Event("login_biometrics_success")
    object BiometricsLoginError : Event("login_biometrics_error")
    object FingerprintLoginSuccess : Event("login_fingerprint_success")
    object FingerprintLoginError : Event("login_fingerprint_error")
    object FaceLoginSuccess : Event("login_face_success")
    object FaceLoginError : Event("login_face_error")
}
