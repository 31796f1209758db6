/*
 * Holds a PublishSubject rather than an activity. On error it hands that subject and the Throwable
 * to the static HotelOrderReviewActivity.emitTravellerListError.
 */
package com.valvaro.hotels.activities;

final class ReviewListErrorHandler implements rx.functions.Action1 {

    private final rx.subjects.PublishSubject subject;

    private ReviewListErrorHandler(rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action1 create(rx.subjects.PublishSubject subject) {
        return new ReviewListErrorHandler(subject);
    }

    @Override
    public void call(Object obj) {
        HotelOrderReviewActivity.emitTravellerListError(this.subject, (Throwable) obj);
    }
}
