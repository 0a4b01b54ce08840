/*
 * Bridges the suspending dealer use case to RxJava: each method wraps one call in rxSingle, so the
 * call runs only when the Single is subscribed, and its result or thrown exception becomes the
 * Single's success or error.
 */
package com.vellavik.apps.frameworks.services.dealers

import com.vellavik.multiplatform.service.dealer.Dealer
import com.vellavik.multiplatform.service.dealer.ProvideDealerUseCase

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx2.rxSingle

/**
 * Exposes the suspending [ProvideDealerUseCase] calls as RxJava [Single]s.
 */
@Singleton
class GetDealerUseCaseAdapter @Inject constructor(
        private val dealerUseCase: ProvideDealerUseCase,
) {
    fun getDealerList(countryKeys: List<String>): Single<List<Dealer>> {
        // Every new subscription starts a new call rather than replaying an earlier result.
        return rxSingle { dealerUseCase.getDealerList(countryKeys) }
    }

    fun getDealerById(dealerId: String, countryKeys: List<String>, useCase: String): Single<Dealer> {
        // Arguments pass through unchanged to getFreshDealerById.
        return rxSingle { dealerUseCase.getFreshDealerById(dealerId, countryKeys, useCase) }
    }

    fun searchDealers(query: String, countryKeys: List<String>, numberOfResults: Int, useCase: String): Single<List<Dealer>> {
        // numberOfResults goes to the use case as given; no bounds are checked here.
        return rxSingle { dealerUseCase.searchDealers(query, countryKeys, numberOfResults, useCase) }
    }
}
