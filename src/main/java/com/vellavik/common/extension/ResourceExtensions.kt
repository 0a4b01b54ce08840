/*
 * Helpers for reading raw resources as text and for resolving resources under another locale.
 */
package com.vellavik.common.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.RawRes
import java.util.Locale

/**
 * Read fully as UTF-8; use closes the stream even when reading fails.
 */
fun Resources.openRawResourceAsString(@RawRes rawRes: Int): String =
    openRawResource(rawRes).bufferedReader(Charsets.UTF_8).use { it.readText() }

fun Context.openRawResourceAsString(@RawRes rawRes: Int): String = resources.openRawResourceAsString(rawRes)

/** A context whose resources resolve for the given locale string ("de", "de_DE" or "de-DE"). */
fun Context.createContextWithNewLocale(locale: String): Context = createContextWithNewLocale(this, locale)

/**
 * Without this JVM name, the function and the extension above would both be static methods taking
 * Context and String.
 */
@JvmName("createContextWithNewLocaleFor")
fun createContextWithNewLocale(context: Context, locale: String): Context {
    val configuration = Configuration(context.resources.configuration)
    // For example, "de_DE" becomes "de-DE", the tag form that forLanguageTag parses.
    configuration.setLocale(Locale.forLanguageTag(locale.replace('_', '-')))
    return context.createConfigurationContext(configuration)
}
