/*
 * Signs the user out and wipes local session data as a single Rx Completable, using rxCompletable
 * to run suspend calls. Whether the user is anonymous decides whether the Firebase sign-out step
 * runs. The clearing block starts only after that step completes, so a failed Firebase sign-out
 * means no local data is cleared.
 */
package com.vellavik.apps.consumables.auth

import com.vellavik.apps.consumables.mymachines.MyMachinesService
import com.vellavik.apps.consumables.myproducts.MyProductsService
import com.vellavik.apps.consumables.order.OrderService
import com.vellavik.apps.consumables.profile.ProfileService
import com.vellavik.apps.consumables.services.AuthStateService
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator
import com.vellavik.apps.frameworks.services.dealers.DealerService
import com.vellavik.common.auth.LogoutUseCase
import com.vellavik.firebase.FirebaseLogoutUseCase
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx2.rxCompletable

@Singleton
class OrderLogoutUseCase @Inject constructor(
    private val legacyAnonymousAuthenticator: LegacyAnonymousAuthenticator,
    private val firebaseLogoutUseCase: FirebaseLogoutUseCase,
    private val myMachinesService: MyMachinesService,
    private val myProductsService: MyProductsService,
    private val profileService: ProfileService,
    private val dealerService: DealerService,
    private val orderService: OrderService,
    private val god: God,
    private val authStateService: AuthStateService,
    private val appSettingsStorage: AppSettingsStorage,
    private val cartUseCase: CartUseCase,
    private val shoppingListUseCase: ShoppingListUseCase,
) : LogoutUseCase {


    override fun logoutFromAllServices(): Completable {
        // This is read once, when the Completable is built rather than when it is subscribed to,
        // so every resubscription reuses this answer.
        val isAnonymousLogout = legacyAnonymousAuthenticator.isLoggedInAnonymous()
        // Wrapping the captured value in a Single defers the choice of the Firebase step until
        // subscription.
        return Single.just(isAnonymousLogout).flatMapCompletable {
            // Only non-anonymous users are signed out of Firebase
            if (!isAnonymousLogout) {
                rxCompletable { firebaseLogoutUseCase.logout() }
            } else {
                Completable.complete()
            }
        }.andThen(
            rxCompletable {
                // These calls run one after another in one coroutine; if any throws, the later
                // ones are skipped and the Completable fails with that error.
                appSettingsStorage.clear()
                cartUseCase.clearLocalCartAndPaymentInfo()
                shoppingListUseCase.clearLocalShoppingList()
                god.removeUserPreferences()
                myMachinesService.performLogout()
                myProductsService.performLogout()
                profileService.performLogout()
                dealerService.performLogout()
                orderService.performLogout()
                authStateService.performLogout()
                // The flag is reset only after every earlier step has returned, so any failure
                // above leaves it unchanged.
                authStateService.setLogoutPending(false)
            },
        )
    }
}
