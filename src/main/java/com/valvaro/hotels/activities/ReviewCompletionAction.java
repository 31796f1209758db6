package com.valvaro.hotels.activities;

/**
 * No-argument action that calls onReviewCompleted on the bound activity when run.
 */
final class ReviewCompletionAction implements i.d.b_2 {

    private final HotelOrderReviewActivity activity;

    private ReviewCompletionAction(HotelOrderReviewActivity hotelOrderReviewActivity) {
        this.activity = hotelOrderReviewActivity;
    }

    public static i.d.b_2 a(HotelOrderReviewActivity hotelOrderReviewActivity) {
        return new ReviewCompletionAction(hotelOrderReviewActivity);
    }

    @Override
    public void a() {
        // Runs only on the activity captured at creation, even if that activity has since been
        // finished.
        this.activity.onReviewCompleted();
    }
}
