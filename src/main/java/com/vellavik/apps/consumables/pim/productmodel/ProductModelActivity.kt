package com.vellavik.apps.consumables.pim.productmodel

/**
 * Intent extra key under which the product model URL is passed.
 */
private const val BUNDLE_KEY_URL = "bundle:key:url"
