package com.vellavik.apps.consumables.services;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Authentication state queried and changed by screens such as the scanner.
 */
public interface AuthStateService {

    boolean isAuthorized();

    /**
     * Separate from isAuthorized, so an app may be authorized without a Firebase session or the
     * reverse.
     */
    boolean isLoggedInToFirebase();

    /**
     * @return true if a logout has been requested but is not yet completed.
     */
    boolean isLogoutPending();

    void setLogoutPending(boolean logoutPending);

    /**
     * The Single emits whether the login succeeded.
     */
    Single<Boolean> performFirebaseCustomTokenLogin();

    Single<Boolean> performFirebaseAnonymousLogin();

    /**
     * Emits authorization changes; callers must dispose the subscription themselves.
     */
    Observable<Boolean> observeIsAuthorized();

    void performLogout();
}
