// Stand-in for the Zenvoto push SDK (com.zenvoto, not served by any registry): holds the setup
// config, the contact set for this install, and the push entry point. No network.
package com.zenvoto

import com.zenvoto.config.ZenvotoConfig
import com.zenvoto.push.Push

object Zenvoto {

    @JvmStatic
    val push = Push()

    private var setupConfig: ZenvotoConfig? = null

    /** The contact set last, or null when none is set for the current application code. */
    @JvmStatic
    var contactFieldValue: String? = null
        private set

    /** The config given to setup; throws before setup, as the SDK does. */
    @JvmStatic
    val config: ZenvotoConfig
        get() = setupConfig ?: throw IllegalStateException("Zenvoto.setup was not called")

    @JvmStatic
    fun setup(config: ZenvotoConfig) {
        setupConfig = config
        contactFieldValue = null
    }

    @JvmStatic
    fun setContact(contactFieldValue: String) {
        config
        this.contactFieldValue = contactFieldValue
    }

    @JvmStatic
    fun clearContact() {
        contactFieldValue = null
    }
}
