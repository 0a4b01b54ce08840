package com.vellavik.apps.frameworks.services.utils

/**
 * True only for true; null counts as not true.
 */
val Boolean?.isTrue: Boolean
    get() = this == true

/**
 * True only for false; null counts as not false.
 */
val Boolean?.isFalse: Boolean
    get() = this == false
