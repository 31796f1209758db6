package com.zalreto.network.api;

import com.zalreto.data.order.OrderResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Order lookups of the order-status screens: one order by id, with its details, extras and web
 * path.
 */
public interface ApiClient2 {

    @GET("/mobileapp/v4/orders/{orderId}")
    Observable<OrderResponse> getOrder(@Path("orderId") long orderId);
}
