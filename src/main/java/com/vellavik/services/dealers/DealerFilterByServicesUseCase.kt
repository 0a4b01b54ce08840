package com.vellavik.services.dealers

import com.vellavik.apps.frameworks.services.dealers.DealerPreferences

/**
 * The dealer search's service filter, kept in the dealer preferences.
 */
class DealerFilterByServicesUseCase(private val dealerPreferences: DealerPreferences)
