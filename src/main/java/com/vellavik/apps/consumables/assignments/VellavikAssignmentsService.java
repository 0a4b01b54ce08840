/*
 * Declares the Retrofit calls for the assignments endpoints: the invitations a purchaser sends to
 * employees by email, and the purchaser the signed-in user is linked to. Reads answer with a
 * Single, writes that return no body with a Completable, and Retrofit builds the implementation
 * from these annotations.
 */
package com.vellavik.apps.consumables.assignments;

import com.vellavik.apps.consumables.assignments.models.Invitation;
import com.vellavik.apps.consumables.assignments.models.LinkPurchaserRequest;
import com.vellavik.apps.consumables.assignments.models.Purchaser;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's assignments between a purchaser and the employees who send lists to them.
 */
public interface VellavikAssignmentsService {

    @GET("orderapp/api/assignments/invitations")
    Single<List<Invitation>> getInvitations();

    @POST("orderapp/api/assignments/invitations")
    Completable invite(@Body Invitation invitation);

    /**
     * The email goes into the path, so it is the key that picks which invitation is deleted.
     */
    @DELETE("orderapp/api/assignments/invitations/{email}")
    Completable removeInvitation(@Path("email") String email);

    /**
     * Answers 404 when the signed-in user has no purchaser.
     */
    @GET("orderapp/api/assignments/purchaser")
    Single<Purchaser> getPurchaser();

    /**
     * Answers with the Purchaser that the token in the request linked.
     */
    @POST("orderapp/api/assignments/purchaser")
    Single<Purchaser> linkPurchaser(@Body LinkPurchaserRequest request);
}
