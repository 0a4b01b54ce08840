@file:JvmName("ValueEventPublisherKt")

package com.vellavik.apps.frameworks.services.dealers.firebaserx

/**
 * Each value is a single shared instance, so every throw or emission uses the same object. Sent by
 * disconnect to end active subscriptions.
 */
internal val FIREBASE_TEARED_DOWN = IllegalStateException("Firebase got teared down before it was disposed!")

/**
 * Thrown by connect when a different query is already set.
 */
internal val DATABASE_ALREADY_CONNECTED = IllegalStateException("This is already connected to another Firebase Database Reference")

/**
 * Raised at subscription time when no query has been connected.
 */
internal val NO_DATABASE_CONNECTED = IllegalStateException("No Firebase Database Reference is connected")
