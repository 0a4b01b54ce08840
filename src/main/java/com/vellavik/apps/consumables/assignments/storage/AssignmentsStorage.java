/*
 * Defines the local cache for invitations and the purchaser name. Writes are plain calls, and
 * reads are observables that emit again after each change.
 */
package com.vellavik.apps.consumables.assignments.storage;

import com.vellavik.apps.consumables.assignments.models.Invitation;

import java.util.List;

import io.reactivex.Observable;

/**
 * Local copy of the assignments; the observables emit again on every change.
 */
public interface AssignmentsStorage {

    void saveInvitations(List<Invitation> invitations);

    Observable<List<Invitation>> getInvitations();

    /**
     * Emits the count of stored invitations, accepted and pending alike.
     */
    Observable<Integer> getEmployeeNumber();

    void savePurchaser(String purchaserName);

    /**
     * Emits "" while no purchaser is stored.
     */
    Observable<String> getPurchaser();

    void removePurchaser();

    /**
     * Empties both the invitations and the purchaser.
     */
    void clear();
}
