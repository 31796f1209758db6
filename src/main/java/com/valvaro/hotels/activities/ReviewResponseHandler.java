package com.valvaro.hotels.activities;

/**
 * Called with the i.j_2 passed in at subscription time and hands it to the activity to drive
 * emission.
 */
final class ReviewResponseHandler implements i.d_2.a_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewResponseHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d_2.a_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewResponseHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // The activity decides what to emit to the i.j_2 it is given.
        this.activity.subscribeReviewResponse((i.j_2) obj);
    }
}
