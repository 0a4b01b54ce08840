/*
 * Process-wide singleton that forwards every EcommerceSessionIdStorage call to one
 * DefaultEcommerceSessionIdStorage instance.
 */
package com.vellavik.multiplatform.service.ecommerce

object SharedEcommerceSessionIdStorage : EcommerceSessionIdStorage by DefaultEcommerceSessionIdStorage()
