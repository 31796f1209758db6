/*
 * Pairs a category listing with its testimonials in a new HomeServicesV2ListingModel for
 * combineLatest. One shared stateless instance is used, and each call yields a fresh model.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2ListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.TestimonialParent;

import rx.functions.Func2;

final class ListingCombiner implements Func2 {
    private static final ListingCombiner INSTANCE = new ListingCombiner();

    private ListingCombiner() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object listingModel, Object testimonials) {
        final HomeServicesV2ListingModel data = new HomeServicesV2ListingModel();
        data.categoryListingModel = (CategoryListingModel) listingModel;
        data.testimonialParent = (TestimonialParent) testimonials;
        return data;
    }
}
