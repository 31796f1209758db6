/*
 * Dagger members injector for HotelOrderReviewActivity. It first runs the BaseActivity injector so
 * inherited members are filled, then sets networkApi and hotelBookingService from their providers.
 * The providers are queried on every injection, so whether each call gets a new or shared instance
 * depends on their bindings.
 */
package com.valvaro.hotels.activities;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.network.api.CheckoutApi;
import com.valvaro.hotels.dependencies.HotelBookingApi;

public final class ReviewMembersInjector implements dagger.MembersInjector<HotelOrderReviewActivity> {

    /**
     * Fills the BaseActivity members; it runs before the activity's own fields are set.
     */
    private final dagger.MembersInjector<BaseActivity> supertypeInjector;

    private final javax.inject.Provider<CheckoutApi> checkoutApiProvider;

    private final javax.inject.Provider<HotelBookingApi> hotelBookingApiProvider;

    @Override
    public void injectMembers(HotelOrderReviewActivity hotelOrderReviewActivity) {
        injectActivity(hotelOrderReviewActivity);
    }

    /**
     * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null is
     * stored and surfaces as a NullPointerException when injection runs.
     */
    public ReviewMembersInjector(dagger.MembersInjector<BaseActivity> membersInjector, javax.inject.Provider<CheckoutApi> provider, javax.inject.Provider<HotelBookingApi> provider2) {
        assert membersInjector != null;
        this.supertypeInjector = membersInjector;
        assert provider != null;
        this.checkoutApiProvider = provider;
        assert provider2 != null;
        this.hotelBookingApiProvider = provider2;
    }

    public void injectActivity(HotelOrderReviewActivity hotelOrderReviewActivity) {
        // Unlike the asserts, this check is always active.
        if (hotelOrderReviewActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype injection runs first, so inherited members are set before the two subclass
        // fields below.
        this.supertypeInjector.injectMembers(hotelOrderReviewActivity);
        hotelOrderReviewActivity.networkApi = this.checkoutApiProvider.get();
        hotelOrderReviewActivity.hotelBookingService = this.hotelBookingApiProvider.get();
    }

    public static dagger.MembersInjector<HotelOrderReviewActivity> create(dagger.MembersInjector<BaseActivity> membersInjector, javax.inject.Provider<CheckoutApi> provider, javax.inject.Provider<HotelBookingApi> provider2) {
        return new ReviewMembersInjector(membersInjector, provider, provider2);
    }
}
