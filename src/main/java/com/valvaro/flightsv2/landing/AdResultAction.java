/*
 * Success callback for the banner fetch, built with the ad request data and the start time taken
 * just before the fetch, so latency can be reported when results arrive.
 */
package com.valvaro.flightsv2.landing;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;

import java.util.List;

final class AdResultAction implements rx.functions.Action1 {
    private final FlightsLandingPresenter presenter;
    private final AdRequestData data;
    private final long startTime;

    private AdResultAction(FlightsLandingPresenter presenter, AdRequestData data, long startTime) {
        this.presenter = presenter;
        this.data = data;
        this.startTime = startTime;
    }

    public static rx.functions.Action1 create(FlightsLandingPresenter presenter, AdRequestData data, long startTime) {
        return new AdResultAction(presenter, data, startTime);
    }

    @Override
    public void call( Object object) {
        // Latency is reported first, pairing the number of requested ads with the number received;
        // the list then goes to cacheBanners, which only logs an empty list.
        List<NativeTemplateAdHolder> adResults = (List<NativeTemplateAdHolder>) object;
        presenter.trackAdLatency(data.adData.size(), adResults.size(), startTime);
        presenter.cacheBanners(adResults);
    }
}
