/*
 * Runnable that, when run, passes an int array captured at creation to applySelection on the bound
 * activity. This lets the call be posted and run later.
 */
package com.valvaro.hotels.activities;

final class ReviewSelectionRunnable implements Runnable {

    private final HotelOrderReviewActivity activity;

    /**
     * The array reference itself is kept, not a copy, so any change made to it before run is seen
     * by applySelection.
     */
    private final int[] selection;

    private ReviewSelectionRunnable(HotelOrderReviewActivity hotelOrderReviewActivity, int[] iArr) {
        this.activity = hotelOrderReviewActivity;
        this.selection = iArr;
    }

    public static Runnable create(HotelOrderReviewActivity hotelOrderReviewActivity, int[] iArr) {
        return new ReviewSelectionRunnable(hotelOrderReviewActivity, iArr);
    }

    @Override
    public void run() {
        this.activity.applySelection(this.selection);
    }
}
