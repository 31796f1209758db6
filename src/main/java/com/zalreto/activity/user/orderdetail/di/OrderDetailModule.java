/*
 * Dagger module that supplies the order-detail bindings. Each method creates a new object per
 * call, and sharing comes from the component's cached providers.
 */
package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.dfp.api.AdRequestByOrderApi;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import retrofit2.Retrofit;

@dagger.Module
public class OrderDetailModule {

    @dagger.Provides
    @RuntimeMarker
    public RxEventBus provideEventBus() {
        // The bus is built on RxJava's computation scheduler.
        return new RxEventBus(rx.schedulers.Schedulers.computation());
    }

    @dagger.Provides
    @RuntimeMarker
    public EventKey<OrderDetailEvent> provideEvents() {
        return EventKey.newBuilder(OrderDetailEvent.class).build();
    }

    @dagger.Provides
    @RuntimeMarker
    public AdRequestByOrderApi provideDfpService(@javax.inject.Named("baseRetrofit") Retrofit httpClient) {
        return httpClient.create(AdRequestByOrderApi.class);
    }

}
