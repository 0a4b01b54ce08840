/*
 * Builds intents that open an app's Play Store page. The market scheme is preferred when some
 * activity can handle it, and the web store URL is the fallback.
 */
package com.vellavik.apps.consumables.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

private const val PLAY_STORE_BASE_URI = "market://details"
private const val PLAY_STORE_BASE_WEB_URI = "https://play.google.com/store/apps/details"
private const val PLAY_STORE_ID_PARAM = "id"


fun PackageManager.getPlayStoreIntent(packageName: String): Intent {
  val intent = Intent(Intent.ACTION_VIEW, Uri.Builder().getPlayStoreUri(packageName))
  // The market intent is returned only when at least one default activity resolves it; otherwise a
  // new intent with the web URI is used, both carrying the package name as the id query parameter.
  return queryIntentActivities(intent,
      PackageManager.MATCH_DEFAULT_ONLY).takeIf { it.isNotEmpty() }
      ?.let { intent }
  ?: Intent(Intent.ACTION_VIEW, Uri.Builder().getPlayStoreWebUri(packageName))
}

/**
 * The receiver builder is not used; the URI is built fresh from the base constant.
 */
fun Uri.Builder.getPlayStoreUri(packageName: String): Uri {
  return Uri
      .parse(PLAY_STORE_BASE_URI)
      .buildUpon()
      .appendQueryParameter(PLAY_STORE_ID_PARAM, packageName)
      .build()
}

fun Uri.Builder.getPlayStoreWebUri(packageName: String): Uri {
  return Uri
      .parse(PLAY_STORE_BASE_WEB_URI)
      .buildUpon()
      .appendQueryParameter(PLAY_STORE_ID_PARAM, packageName)
      .build()
}
