package com.valvaro.hotels.activities;

/**
 * Called with the rx.Subscriber passed in at subscription time and hands it to the activity to drive
 * emission.
 */
final class ReviewResponseHandler implements rx.Observable.OnSubscribe {

    private final HotelOrderReviewActivity activity;

    private ReviewResponseHandler(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static rx.Observable.OnSubscribe create(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewResponseHandler(hotelOrderReviewActivity);
    }

    @Override
    public void call(Object obj) {
        // The activity decides what to emit to the rx.Subscriber it is given.
        this.activity.subscribeReviewResponse((rx.Subscriber) obj);
    }
}
