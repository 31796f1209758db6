/*
 * Merges the two landing sources into one HomeServicesV2LandingModelWrapper for combineLatest: the
 * ad request data goes into the banner field and the grid list into the grid field. One shared
 * stateless instance serves every call, and each call builds a new wrapper.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.dfp.model.AdRequestData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapperList;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper;

import rx.functions.Func2;

final class LandingWrapperCombiner implements Func2 {
    private static final LandingWrapperCombiner INSTANCE = new LandingWrapperCombiner();

    private LandingWrapperCombiner() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object adRequestData, Object gridModelWrapperList) {
        final HomeServicesV2LandingModelWrapper data = new HomeServicesV2LandingModelWrapper();
        data.homeServicesV2GridModelWrapperList = (HomeServicesV2GridModelWrapperList) gridModelWrapperList;
        data.valvaroIntermediateBannerData = (AdRequestData) adRequestData;
        return data;
    }
}
