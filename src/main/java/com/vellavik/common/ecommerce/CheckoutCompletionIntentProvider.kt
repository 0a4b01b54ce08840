/*
 * Supplies the Intent to launch when checkout finishes, varying with openWelcome.
 */
package com.vellavik.common.ecommerce

import android.content.Intent

interface CheckoutCompletionIntentProvider {
    fun getCompletionIntent(openWelcome: Boolean): Intent
}
