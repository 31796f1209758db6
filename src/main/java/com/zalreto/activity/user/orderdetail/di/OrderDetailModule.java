package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.dfp.api.AdRequestByOrderApi;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import h.m;

@a.e_2
public class OrderDetailModule {

    /**
     * Each call builds a new bus; sharing comes from the component holding the result.
     */
    @a.f_2
    @RuntimeMarker
    public RxEventBus provideEventBus() {
        return new RxEventBus(i.i.c_2.d());
    }

    @a.f_2
    @RuntimeMarker
    public EventKey<OrderDetailEvent> provideEvents() {
        return EventKey.newBuilder(OrderDetailEvent.class).build();
    }

    @a.f_2
    @RuntimeMarker
    public AdRequestByOrderApi provideDfpService(@javax.a.b_2(a = "baseRetrofit") m httpClient) {
        return httpClient.a(AdRequestByOrderApi.class);
    }

}
