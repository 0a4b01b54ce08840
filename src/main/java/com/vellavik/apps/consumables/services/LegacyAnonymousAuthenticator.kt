/*
 * Abstracts the check for whether the current session is a guest login.
 */
package com.vellavik.apps.consumables.services

interface LegacyAnonymousAuthenticator {
    fun isLoggedInAnonymous(): Boolean
}
