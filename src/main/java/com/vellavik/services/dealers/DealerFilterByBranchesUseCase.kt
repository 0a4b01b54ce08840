package com.vellavik.services.dealers

import com.vellavik.apps.frameworks.services.dealers.DealerPreferences

/**
 * The dealer search's branch filter, kept in the dealer preferences.
 */
class DealerFilterByBranchesUseCase(private val dealerPreferences: DealerPreferences)
