/*
 * Retrofit declaration of the shopping list HTTP API. Inbox items can be listed, fetched, deleted,
 * have their status patched and be copied into the list. The list itself can be fetched, replaced
 * by a multipart upload or sent to a purchaser's inbox. Each call returns an RxJava type, so no
 * request is made until it is subscribed to.
 */
package com.vellavik.apps.consumables.shoppinglist;

import com.vellavik.apps.consumables.shoppinglist.models.InboxItem;
import com.vellavik.apps.consumables.shoppinglist.models.InboxItemStatus;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingList;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface VellavikShoppingListService {

    /**
     * Copies the given list into the user's shopping list for this inbox item. Only success or
     * failure comes back.
     */
    @POST("shoppinglist/Inbox/{inboxItemId}/CopyToShoppingList")
    Completable addInboxItemToShoppingList(@Path("inboxItemId") int inboxItemId, @Body ShoppingList shoppingList);

    @DELETE("shoppinglist/Inbox/{inboxItemId}")
    Completable deleteInboxItem(@Path("inboxItemId") int inboxItemId);

    @GET("shoppinglist/Inbox")
    Single<List<InboxItem>> getInbox();

    @GET("shoppinglist/Inbox/{inboxItemId}")
    Single<InboxItem> getInboxItem(@Path("inboxItemId") int inboxItemId);

    /**
     * These two endpoints return the raw image body of an "other accessory" item, found by UUID
     * either inside an inbox item or on the user's own list.
     */
    @GET("shoppinglist/Inbox/{inboxItemId}/OtherAccessories/{uuid}/Image")
    Single<ResponseBody> getOtherAccessoryImageForInboxItem(@Path("inboxItemId") int inboxItemId,
                                                            @Path("uuid") String uuid);

    @GET("shoppinglist/ShoppingList/OtherAccessories/{uuid}/Image")
    Single<ResponseBody> getOtherAccessoryImageForShoppingList(@Path("uuid") String uuid);

    @GET("shoppinglist/ShoppingList")
    Single<ShoppingList> getShoppingList();

    @POST("shoppinglist/Inbox/CopyShoppingListToPurchaserInbox")
    Completable sendShoppingListToPurchaser(@Body ShoppingList shoppingList);

    /**
     * The status PATCH returns the updated inbox item, which ShoppingListService hands on to its
     * callers.
     */
    @PATCH("shoppinglist/Inbox/{inboxItemId}/Status")
    Single<InboxItem> updateInboxItemStatus(@Path("inboxItemId") int inboxItemId,
                                            @Body InboxItemStatus inboxItemStatus);

    @Multipart
    @PUT("shoppinglist/ShoppingList")
    Single<ShoppingList> uploadShoppingList(@Part("shoppinglist") RequestBody shoppingList,
                                            @Part List<MultipartBody.Part> images);
}
