package com.valvaro.hotels.activities;

/**
 * Forwards an emitted android.support.v4.k.l value to handleReviewPair on the bound activity.
 */
final class ReviewPairHandler implements i.d.c_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewPairHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.c_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewPairHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // Any other type throws ClassCastException before the activity is called.
        this.activity.handleReviewPair((android.support.v4.k.l) obj);
    }
}
