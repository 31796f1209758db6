/*
 * Success counterpart of ReviewListErrorHandler: it holds a PublishSubject and hands it, with each
 * emitted List, to the static HotelOrderReviewActivity.emitTravellerList.
 */
package com.valvaro.hotels.activities;

import java.util.List;

final class ReviewTravellerListHandler implements rx.functions.Action1 {

    private final rx.subjects.PublishSubject subject;

    private ReviewTravellerListHandler(rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action1 create(rx.subjects.PublishSubject subject) {
        return new ReviewTravellerListHandler(subject);
    }

    @Override
    public void call(Object obj) {
        HotelOrderReviewActivity.emitTravellerList(this.subject, (List) obj);
    }
}
