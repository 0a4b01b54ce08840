/*
 * Pairs calls to the assignments backend with the local store. Every remote call is wrapped by
 * withFreshTokens. Mutations fetch the invitation list again and write it to storage, so observers
 * of the storage see the backend's list. Reads from storage are Observables and remote reads are
 * Singles. Nothing is cached in this class, and performLogout wipes the store.
 */
package com.vellavik.apps.consumables.assignments;

import com.vellavik.apps.consumables.assignments.models.Invitation;
import com.vellavik.apps.consumables.assignments.models.LinkPurchaserRequest;
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorage;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The purchaser and employee assignments of the signed-in user: fetched from the backend with
 * fresh tokens, kept in the local storage the profile observes.
 */
public class AssignmentsService {

    private final AuthStateService mAuthStateService;
    private final God mGod;
    private final VellavikAssignmentsService mVellavikAssignmentsService;
    private final AssignmentsStorage mAssignmentsStorage;

    public AssignmentsService(AuthStateService authStateService, God god,
                              VellavikAssignmentsService vellavikAssignmentsService,
                              AssignmentsStorage assignmentsStorage) {
        mAuthStateService = authStateService;
        mGod = god;
        mVellavikAssignmentsService = vellavikAssignmentsService;
        mAssignmentsStorage = assignmentsStorage;
    }

    public Single<List<Invitation>> getInvitations() {
        // The result isn't saved here; callers store it themselves, or use inviteEmployee and
        // removeEmployee, which do.
        return mAuthStateService.withFreshTokens(mVellavikAssignmentsService.getInvitations());
    }

    public void saveInvitationsInStorage(List<Invitation> invitations) {
        mAssignmentsStorage.saveInvitations(invitations);
    }

    public Observable<List<Invitation>> getInvitationsFromStorage() {
        return mAssignmentsStorage.getInvitations();
    }

    public Observable<Integer> getEmployeeNumberFromStorage() {
        return mAssignmentsStorage.getEmployeeNumber();
    }

    /**
     * Invites the employee and stores the invitations as the backend then lists them.
     */
    public Completable inviteEmployee(String email) {
        // The list is fetched only after the invite completes, so a failed invite stores nothing;
        // ignoreElement drops the list once it is saved.
        return mAuthStateService.withFreshTokens(
                mVellavikAssignmentsService.invite(new Invitation(email, false)))
            .andThen(getInvitations())
            .doOnSuccess(this::saveInvitationsInStorage)
            .ignoreElement();
    }

    public Completable removeEmployee(String email) {
        // A failed removal or failed fetch leaves the stored list as it was.
        return mAuthStateService.withFreshTokens(mVellavikAssignmentsService.removeInvitation(email))
            .andThen(getInvitations())
            .doOnSuccess(this::saveInvitationsInStorage)
            .ignoreElement();
    }

    /**
     * The purchaser's name; fails with the backend's 404 when there is none.
     */
    public Single<String> getPurchaser() {
        // Falls back to the email only when the name is null; an empty name is kept as it is.
        return mAuthStateService.withFreshTokens(mVellavikAssignmentsService.getPurchaser())
            .map(purchaser -> purchaser.getName() != null ? purchaser.getName() : purchaser.getEmail());
    }

    public void savePurchaserInStorage(String purchaserName) {
        mAssignmentsStorage.savePurchaser(purchaserName);
    }

    public Observable<String> getPurchaserFromStorage() {
        return mAssignmentsStorage.getPurchaser();
    }

    public void removePurchaserFromStorage() {
        mAssignmentsStorage.removePurchaser();
    }

    /**
     * Clears the local store only; no backend call is made.
     */
    public void performLogout() {
        mAssignmentsStorage.clear();
    }

    /**
     * Links the signed-in user to the purchaser of the token from a purchaser link, for the
     * link's country (the user's own when the link names none).
     */
    public Single<String> linkPurchaser(String token, String country) {
        // Both null and an empty string count as no country.
        String linkCountry = country != null && !country.isEmpty()
            ? country : mGod.getCulture().getCountryCode();
        // Only a successful link stores the resolved name (the name, else the email) as purchaser;
        // a failure leaves the stored purchaser unchanged.
        return mAuthStateService.withFreshTokens(
                mVellavikAssignmentsService.linkPurchaser(new LinkPurchaserRequest(token, linkCountry)))
            .map(purchaser -> purchaser.getName() != null ? purchaser.getName() : purchaser.getEmail())
            .doOnSuccess(this::savePurchaserInStorage);
    }
}
