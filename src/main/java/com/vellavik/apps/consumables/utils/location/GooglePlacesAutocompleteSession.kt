/*
 * Runs Places autocomplete lookups for queries pushed through newQuery. Each query goes onto a
 * PublishSubject. The results stream switchMaps each query to a findAutocompletePredictions call
 * turned into a Single, so a newer query drops the older pending response. Every request shares
 * the one session token created with this object.
 */
package com.vellavik.apps.consumables.utils.location

import com.vellavik.apps.frameworks.services.utils.toSingle
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

internal class GooglePlacesAutocompleteSession(private val placesClient: PlacesClient) : AutocompleteSession {
    private val sessionToken = AutocompleteSessionToken.newInstance()
    /**
     * As a PublishSubject it replays nothing, so any query sent before results is subscribed is
     * lost.
     */
    private val querySubject = PublishSubject.create<AutocompleteQuery>()

    override fun newQuery(query: String, countryCode: String, typeFilter: PlaceTypeFilter?) {
        querySubject.onNext(AutocompleteQuery(queryString = query, countryCode = countryCode, typeFilter = typeFilter))
    }

    /**
     * The getter builds a fresh chain on each access, so each subscriber runs its own request for
     * every query.
     */
    override val results: Observable<List<PlacePrediction>>
        get() = querySubject
            .switchMap { query ->
                getAutocompletion(query, sessionToken).toObservable()
            }

    private fun getAutocompletion(query: AutocompleteQuery, sessionToken: AutocompleteSessionToken): Single<List<PlacePrediction>> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query.queryString)
            .setCountry(query.countryCode)
            .setSessionToken(sessionToken)
        if(query.typeFilter != null) {
            // The filter is mapped by enum name, so each PlaceTypeFilter constant needs a
            // TypeFilter constant of the same name, or valueOf throws IllegalArgumentException.
            request.setTypeFilter(TypeFilter.valueOf(query.typeFilter.name))
        }
        return placesClient
            .findAutocompletePredictions(request.build())
            .toSingle()
            .map { result ->
                result.autocompletePredictions
                    .map {
                        GooglePlacesPrediction(it)
                    }
            }
    }
}
