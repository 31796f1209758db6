/*
 * A single shared RxJava Action1 with no fields. Every Throwable is forwarded to
 * HotelDetailSummaryFragment.lambda$setupReviewData$3, and getInstance returns the same object
 * each time.
 */
package com.valvaro.hotels.mvp.fragment;

final class HotelDetailSummaryFailureHandler implements rx.functions.Action1<Throwable> {
    private static final HotelDetailSummaryFailureHandler INSTANCE = new HotelDetailSummaryFailureHandler();

    private HotelDetailSummaryFailureHandler() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable th) {
        HotelDetailSummaryFragment.lambda$setupReviewData$3(th);
    }
}
