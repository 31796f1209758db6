/*
 * Loads surfacing data through a batch request and serves per-screen views of it from memory.
 * buildSurfacingRequest attaches one shared subscriber to the request. When a response arrives,
 * the cache stores it and posts TRUE on the application event bus. fetchSurfacingData maps each
 * stored item through a mapper built from the request, collects the results into a list and turns
 * that list into one SurfacingDataResponse.
 */
package com.zalreto.surfacing.repository;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.BatchRequest;
import com.zalreto.surfacing.model.SurfacingDataRequest;
import com.zalreto.surfacing.model.SurfacingDataResponse;
import com.zalreto.surfacing.model.SurfacingResponse;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import rx.Observable;
import rx.Subscriber;

public class SurfacingRepository {

    private SurfacingCache cache = new SurfacingCache();

    private Subscriber<SurfacingResponse> subscriber = new Subscriber<SurfacingResponse>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged; the cache keeps whatever response it already held.
            Logger.logException(e);
        }

        @Override
        public void onNext(SurfacingResponse surfacingData) {
            cache.onSurfacingLoaded(surfacingData);
        }
    };

    public BatchRequest.RequestBuilder<SurfacingResponse> buildSurfacingRequest() {
        BatchRequest.RequestBuilder<SurfacingResponse> requestBuilder = new BatchRequest.RequestBuilder<>(SurfacingResponse.class)
                .setMethod("GET")
                .setPath("/subscription/v1/surfacing");
        requestBuilder.getSubscriber().subscribe(subscriber);
        return requestBuilder;
    }

    public Observable<SurfacingDataResponse> fetchSurfacingData(SurfacingDataRequest request) {
        return cache.loadSurfacingData(request);
    }

    class SurfacingCache {

        private SurfacingResponse response;

        private SurfacingCache() {
        }

        public void onSurfacingLoaded(SurfacingResponse response) {
            // Each load replaces the previous response outright, and the event-bus post tells
            // listeners that data can now be fetched.
            this.response = response;
            ZalretoApplication.getInstance().component().eventBus().post(EventKeys.booleanEventLower, Boolean.TRUE);
        }

        // Empty until the surfacing data has been loaded
        public Observable<SurfacingDataResponse> loadSurfacingData(final SurfacingDataRequest request) {
            // The null check runs when this method is called, not on subscription, so an
            // Observable obtained before loading stays empty even after data arrives.
            return response == null || response.data == null
                    ? Observable.<SurfacingDataResponse>empty()
                    : Observable.from(response.data)
                    .map(SurfacingItemMapper.create(request))
                    .toList()
                    .map(SurfacingListMapper.create())
                    .onErrorReturn(SurfacingErrorHandler.create());
        }

    }
}
