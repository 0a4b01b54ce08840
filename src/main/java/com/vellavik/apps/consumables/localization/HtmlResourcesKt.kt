/*
 * Adds BG, RU and BY country keys to LocaleKey's companion, and HtmlResources.create() uses BG and
 * RU as map keys.
 */
@file:JvmName("HtmlResourcesKt")

package com.vellavik.apps.consumables.localization

import com.vellavik.apps.frameworks.services.utils.LocaleKey

val LocaleKey.Companion.BG: LocaleKey get() = LocaleKey.CountryKey("BG")
val LocaleKey.Companion.RU: LocaleKey get() = LocaleKey.CountryKey("RU")
val LocaleKey.Companion.BY: LocaleKey get() = LocaleKey.CountryKey("BY")
