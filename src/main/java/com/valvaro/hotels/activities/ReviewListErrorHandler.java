package com.valvaro.hotels.activities;

/**
 * Passes a Throwable to the static emitTravellerListError together with the captured subject.
 */
final class ReviewListErrorHandler implements i.d.c_2 {

    private final i.k.d_2 subject;

    private ReviewListErrorHandler(i.k.d_2 subject) {
        this.subject = subject;
    }

    public static i.d.c_2 a(i.k.d_2 subject) {
        return new ReviewListErrorHandler(subject);
    }

    @Override
    public void call(Object obj) {
        // Bound to the subject given at construction and never rebound.
        HotelOrderReviewActivity.emitTravellerListError(this.subject, (Throwable) obj);
    }
}
