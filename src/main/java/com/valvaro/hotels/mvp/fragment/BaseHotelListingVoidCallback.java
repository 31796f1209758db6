/*
 * Turns BaseHotelListingFragment.lambda$onViewCreated$0 into an RxJava Action1<Void> bound to one
 * fragment.
 */
package com.valvaro.hotels.mvp.fragment;

final class BaseHotelListingVoidCallback implements rx.functions.Action1<Void> {
    private final BaseHotelListingFragment fragment;

    private BaseHotelListingVoidCallback(BaseHotelListingFragment baseHotelListingFragment) {
        this.fragment = baseHotelListingFragment;
    }

    public static rx.functions.Action1<Void> create(BaseHotelListingFragment baseHotelListingFragment) {
        return new BaseHotelListingVoidCallback(baseHotelListingFragment);
    }

    @Override
    public void call(Void event) {
        // A Void value can only be null; it is passed through as it is, next to the fragment
        // captured by create.
        BaseHotelListingFragment.lambda$onViewCreated$0(this.fragment, event);
    }
}
