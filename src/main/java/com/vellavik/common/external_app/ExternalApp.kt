/*
 * Declares one nullable package name for implementations to supply.
 */
package com.vellavik.common.external_app

interface ExternalApp {
    val packageName: String?
}
