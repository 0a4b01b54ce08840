/*
 * Reads dealers from the dealer API and keeps the user's favourite dealers under the signed-in
 * Firebase user's node. API calls go through the auth state service's withFreshTokens wrappers.
 * Firebase reads run on firebaseScheduler and convert snapshots on conversionScheduler. Writes are
 * fire-and-forget: each setValue only logs a failure. The only state kept is the count
 * subscription's flowable, which performLogout releases.
 */
package com.vellavik.apps.frameworks.services.dealers

import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase
import com.vellavik.apps.frameworks.services.authentication.AuthStateService
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseFlowable
import com.vellavik.apps.frameworks.services.dealers.firebaserx.FirebaseSingle
import com.vellavik.apps.frameworks.services.dealers.models.DealerDao
import com.vellavik.apps.frameworks.services.dealers.models.DealerSearchResponse
import com.vellavik.apps.frameworks.services.dealers.models.UserDefinedDataDao
import com.vellavik.apps.frameworks.services.dealers.models.VellavikDealer
import com.vellavik.apps.frameworks.services.firebase.FirebaseConstants
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The user's dealers: searched and read at the order API, kept as favourites in the user's
 * Firebase data (users/<uid>/dealers, and dealersFromMachines for the dealers of registered
 * machines).
 */
class DealerService(
    private val dealerFilterByCountry: DealerFilterByCountryUseCase,
    private val authStateService: AuthStateService,
    private val vellavikDealerService: VellavikDealerService,
    private val firebaseAuthService: FirebaseAuthService,
    private val firebaseScheduler: Scheduler,
    private val conversionScheduler: Scheduler
) {

    /**
     * Rebuilt on every access from the current uid. checkNotNull throws IllegalStateException when
     * no Firebase user is signed in, before any database call.
     */
    private val userReference: DatabaseReference
        get() = FirebaseDatabase.getInstance().reference
            .child(FirebaseConstants.DATABASE_KEY_USERS)
            .child(checkNotNull(firebaseAuthService.currentUserUid) { "No Firebase user" })

    private val dealersReference: DatabaseReference
        get() = userReference.child(DEALERS)

    /**
     * Holds only the latest count source; a second subscribeToDealersCount replaces it.
     */
    private var dealersCount: FirebaseFlowable? = null

    /**
     * Dealers matching the query in the given countries, at most limit of them.
     */
    fun getDealersForQuery(
        query: String,
        countries: List<String>,
        limit: Int
    ): Single<List<DealerSearchResponse.DealerSearchResult>> =
        authStateService.withFreshTokens(
            vellavikDealerService.searchDealers(query, countries.joinToString(","), limit)
        ).map { it.results.orEmpty() }

    /**
     * Countries are joined with commas; for example, listOf("DE", "AT") is sent as
     * countries=DE,AT.
     */
    fun getDealerForId(accountKey: String, countries: List<String>): Single<VellavikDealer> =
        authStateService.withFreshTokens(
            vellavikDealerService.getDealer(accountKey, countries.joinToString(","))
        )

    /**
     * The dealers with these account keys, in their order; a key the API doesn't know fails the
     * whole list.
     */
    fun getDealersForIdList(accountKeys: List<String>): Single<List<VellavikDealer>> =
        Observable.fromIterable(accountKeys)
            .concatMapSingle { authStateService.withFreshTokens(vellavikDealerService.getDealer(it, null)) }
            .toList()

    /**
     * Keeps the dealer as one of the user's favourites.
     */
    fun createDealer(dealer: VellavikDealer) {
        // toDealerDao takes its id from the account key, so the Firebase child key is the account
        // key, and writing the same dealer again overwrites its node.
        val dao = dealer.toDealerDao()
        // A dealer without an account key throws IllegalStateException here, before anything is
        // written.
        dealersReference.child(checkNotNull(dao.id) { "A dealer needs its account key" })
            .setValue(dao.toMap())
            .logOnError { "Could not write dealer ${dao.id}" }
    }

    /**
     * Keeps the user's own name, mail and phone of a dealer; without an id it adds a dealer of the
     * user's own.
     */
    fun saveUserDefinedData(dealerId: String?, userDefinedData: UserDefinedDataDao) {
        // With no id, push() makes a child with a Firebase-generated key. With an id, only the
        // userDefined child is replaced, and the dealer's other data stays.
        val reference = if (dealerId != null) dealersReference.child(dealerId) else dealersReference.push()
        reference.child(DealerDao.USER_DEFINED).setValue(userDefinedData.toMap())
            .logOnError { "Could not write the user's data of dealer ${reference.key}" }
    }

    /**
     * Writes under dealersFromMachines, apart from the favourites. Dealers without an account key
     * are filtered out, so the !! below has an id to use.
     */
    fun createDealersFromMachines(dealers: List<VellavikDealer>) {
        val reference = userReference.child(DEALERS_FROM_MACHINES)
        dealers.map { it.toDealerDao() }
            .filter { it.id != null }
            .forEach { dao ->
                reference.child(dao.id!!).setValue(dao.toMap())
                    .logOnError { "Could not write dealer from machines ${dao.id}" }
            }
    }

    fun getDealerFromFirebase(id: String): Single<DealerDao> =
        FirebaseSingle.create(dealersReference.child(id), firebaseScheduler)
            .observeOn(conversionScheduler)
            .map { snapshot -> snapshot.toDealerDao() }

    /**
     * The favourite dealers, again on every change.
     */
    fun subscribeToDealers(): Observable<List<DealerDao>> =
        FirebaseFlowable.create(dealersReference, firebaseScheduler)
            .toObservable()
            .observeOn(conversionScheduler)
            .map { snapshot -> snapshot.children.map { it.toDealerDao() } }

    /**
     * The number of favourite dealers, again on every change.
     */
    fun subscribeToDealersCount(): Observable<Int> {
        // Unlike subscribeToDealers, the count is mapped without switching to conversionScheduler.
        // The flowable is remembered so performLogout can release it.
        val flowable = FirebaseFlowable.create(dealersReference, firebaseScheduler)
        dealersCount = flowable
        return flowable.toObservable().map { it.childrenCount.toInt() }
    }

    /**
     * Refreshes the stored data of each favourite dealer from the API.
     */
    fun synchronizeDealerFavorites(): Completable =
        FirebaseSingle.create(dealersReference, firebaseScheduler)
            .observeOn(conversionScheduler)
            .flatMapCompletable { snapshot ->
                val keys = snapshot.children.mapNotNull { it.key }
                // concatMapSingle asks the API for one dealer at a time, in stored order. The
                // first failing request ends the whole sync with its error, and later dealers are
                // not refreshed.
                Observable.fromIterable(keys)
                    .concatMapSingle { key ->
                        authStateService.withFreshTokens(vellavikDealerService.getDealer(key, null))
                    }
                    .doOnNext { dealer ->
                        val dao = dealer.toDealerDao()
                        // Only the fromService child is replaced, so the user's own data for the
                        // dealer stays. The node written is the one named by the account key the
                        // API returns.
                        dealersReference.child(dao.id!!).child(FROM_SERVICE)
                            .setValue(dao.fromServiceData?.toMap())
                            .logOnError { "Could not update dealer ${dao.id}" }
                    }
                    .ignoreElements()
            }

    /**
     * Copies the anonymous user's favourite dealers into the signed-in user's data.
     */
    fun migrateFirebaseAnonymousUserDealers(anonymousUserData: DataSnapshot) {
        // Copies each node's raw value unchanged under the same key; a key the signed-in user
        // already has is overwritten.
        anonymousUserData.child(DEALERS).children.forEach { dealer ->
            val key = dealer.key ?: return@forEach
            dealersReference.child(key).setValue(dealer.value)
                .logOnError { "Could not migrate dealer $key" }
        }
    }

    fun performLogout() {
        // Releases only the remembered count source; other reads are left to their subscribers.
        dealersCount?.disconnect()
        dealersCount = null
    }

    /**
     * The id is set from the node key after reading, replacing any id the stored value held.
     */
    private fun DataSnapshot.toDealerDao(): DealerDao =
        getValueOrThrow(DealerDao::class.java).also { it.id = key }

    /**
     * Child names under the user's node; renaming one moves where data is read and written.
     */
    private companion object {
        const val DEALERS = "dealers"
        const val DEALERS_FROM_MACHINES = "dealersFromMachines"
        const val FROM_SERVICE = "fromService"
    }
}
