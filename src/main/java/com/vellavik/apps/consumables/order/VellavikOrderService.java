package com.vellavik.apps.consumables.order;

import com.vellavik.apps.consumables.order.models.Order;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's order API: it renders an order as a PDF document.
 */
public interface VellavikOrderService {

    @POST("orderapp/api/orders/pdf")
    Single<ResponseBody> generatePdf(@Body Order order);
}
